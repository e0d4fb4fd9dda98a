/*
 * Keeps the goods banner's page indicator in step with its view pager. Each newly selected index
 * is passed to the indicator, while scroll offsets and state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.selmerix.chuanmei.widget.BannerGoodsLayout;

public final class BannerGoodsPageListener implements ViewPager.OnPageChangeListener {
    final BannerGoodsLayout layout;

    public BannerGoodsPageListener(final BannerGoodsLayout layout) {
        super();
        this.layout = layout;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int pagerIndex) {
        BannerGoodsLayout.getPagerIndicator(this.layout).setPagerIndex(pagerIndex);
    }
}
