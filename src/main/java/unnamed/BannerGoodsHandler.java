/*
 * Handler that auto-advances the goods banner. A message with what 1 moves the layout's view pager
 * one page forward with animation and wraps to page 0 after the last page. Other messages fall
 * through to the default Handler handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.widget.BannerGoodsLayout;

public final class BannerGoodsHandler extends Handler {
    final BannerGoodsLayout layout;

    public BannerGoodsHandler(final BannerGoodsLayout layout) {
        super();
        this.layout = layout;
    }

    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1:
                // advance to the next page, wrapping around to the first
                if (this.layout.items != null && this.layout.items.size() != 0) {
                    // Example: with 4 items and current page 3, next is 4, which is not below 4,
                    // so the pager returns to page 0.
                    final int next = 1 + BannerGoodsLayout.getViewPager(this.layout).getCurrentItem();
                    BannerGoodsLayout.getViewPager(this.layout).setCurrentItem((next >= this.layout.items.size()) ? 0 : next, true);
                    break;
                }
                // With a null or empty item list, the message is dropped without reaching super.
                return;
        }
        super.handleMessage(message);
    }
}
