/*
 * Page-change listener for the photo pager that reacts only to selection, passing the newly
 * selected page index to the activity's pager indicator; both scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;

public final class GoodsPhotoPageListener implements ViewPager.OnPageChangeListener {

    final GoodsPhotoActivity activity;

    public GoodsPhotoPageListener(GoodsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        GoodsPhotoActivity.getPagerIndicator(activity).setPagerIndex(arg0);
    }
}
