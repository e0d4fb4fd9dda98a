/*
 * Keeps the page indicator in step with the pager. Only page selection is handled, passing the new
 * index to the indicator. Scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.selmerix.chuanmei.LoadingActivity;

public final class LoadingPageChangeListener implements ViewPager.OnPageChangeListener {
  final LoadingActivity activity;

  public LoadingPageChangeListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(int position) {
    activity.pageIndicator.setPagerIndex(position);
  }
}
