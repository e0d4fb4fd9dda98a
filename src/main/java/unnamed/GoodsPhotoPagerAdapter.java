/*
 * Pager adapter that serves prebuilt page views from the activity's page-view list. The page count
 * is that list's size. instantiateItem adds the view at a position to the container and returns
 * that same view as the page key, and destroyItem removes it again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;

public final class GoodsPhotoPagerAdapter extends PagerAdapter {

    final GoodsPhotoActivity activity;

    public GoodsPhotoPagerAdapter(GoodsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison is enough because instantiateItem returns the view itself as the
        // page key.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return GoodsPhotoActivity.getPageViews(activity).size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) GoodsPhotoActivity.getPageViews(activity).get(position));
        return GoodsPhotoActivity.getPageViews(activity).get(position);
    }
}
