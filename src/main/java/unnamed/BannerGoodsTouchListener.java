/*
 * Touch listener for the goods banner. It stops parent views from intercepting the swipe, pauses
 * auto-scrolling while the finger moves, and calls reload when the finger lifts. It returns false
 * so the pager still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.selmerix.chuanmei.widget.BannerGoodsLayout;

public final class BannerGoodsTouchListener implements View.OnTouchListener {
    final BannerGoodsLayout layout;

    public BannerGoodsTouchListener(final BannerGoodsLayout layout) {
        super();
        this.layout = layout;
    }

    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        BannerGoodsLayout.getViewPager(this.layout).getParent().requestDisallowInterceptTouchEvent(true);
        // Codes 1 and 2 are MotionEvent ACTION_UP and ACTION_MOVE, compared against getAction
        // without masking.
        if (1 == motionEvent.getAction()) {
            this.layout.reload();
        }
        if (2 == motionEvent.getAction()) {
            this.layout.pause();
        }
        return false;
    }
}
