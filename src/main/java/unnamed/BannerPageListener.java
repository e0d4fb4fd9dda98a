/*
 * Page-change listener that mirrors the home banner's selected page onto its pager indicator.
 * Scroll progress and scroll state callbacks are deliberately empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.selmerix.chuanmei.widget.BannerLayout;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerLayout layout;

    public BannerPageListener(final BannerLayout layout) {
        super();
        this.layout = layout;
    }

    public void onPageScrollStateChanged(final int state) {
    }

    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int pagerIndex) {
        BannerLayout.getPagerIndicator(this.layout).setPagerIndex(pagerIndex);
    }
}
