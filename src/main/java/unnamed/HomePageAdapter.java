/*
 * Renders the home page's items as one row per section, choosing the view by each element's
 * runtime type. A list of HomeBanner becomes the shared banner, a TurnType becomes the turn view,
 * and a list of HotRecommendType becomes the hot recommend container. Each view is cached on
 * TabHomeActivity and reused across calls. HomeDataCallBack nulls topView and bottomView and
 * raises isRefreshing to force a rebuild.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selmerix.chuanmei.tab.TabHomeActivity;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.BannerLayout;

import java.util.ArrayList;

public final class HomePageAdapter extends BaseAdapter {

	final TabHomeActivity activity;

	public HomePageAdapter(final TabHomeActivity tabHomeActivity) {
		activity = tabHomeActivity;
	}

	/**
	 * Zero rows until items exists.
	 */
	public final int getCount() {
		return activity.items != null ? activity.items.size() : 0;
	}

	public final Object getItem(final int position) {
		return null;
	}

	public final long getItemId(final int position) {
		return 0L;
	}

	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view;
		if (activity.items == null) {
			view = null;
		} else {
			final Object element = activity.items.get(position);
			// A plain empty View is the fallback for an empty list or an element of no known type.
			view = new View(activity.mContext);
			if (element instanceof ArrayList) {
				@SuppressWarnings("unchecked")
				final ArrayList<Object> list = (ArrayList<Object>) element;
				if (list.size() > 0) {
					if (list.get(0) instanceof HomeBanner) {
						// The banner is created once; afterwards it is refreshed only while
						// isRefreshing is set, and the flag is cleared so later calls skip the
						// refresh.
						if (activity.bannerLayout == null) {
							activity.bannerLayout = new BannerLayout(activity.mContext);
							activity.bannerLayout.update(activity.mActivity);
							activity.bannerLayout.refresh((ArrayList<HomeBanner>) element);
						} else if (activity.isRefreshing) {
							activity.bannerLayout
									.refresh((ArrayList<HomeBanner>) element);
							activity.isRefreshing = false;
						}
						view = activity.bannerLayout;
						// The height keeps a 136:320 ratio to the width at full width (-1); a
						// width of 720 gives 720 * 136 / 320 = 306.
						view.setLayoutParams(new AbsListView.LayoutParams(
								-1, activity.getWidth() * 136 / 320));
					} else {
						if (list.get(0) instanceof HotRecommendType) {
							// The hot recommend view is built once and rebuilt only after the callback
							// nulls it.
							if (activity.bottomView == null) {
								TabHomeActivity.setupHotRecommend(activity, (ArrayList<Object>) element);
								activity.bottomView = activity.hotContainer;
							}
							view = activity.bottomView;
							view.setLayoutParams(new AbsListView.LayoutParams(
									-1, -2));
						}
					}
				}
			} else if (element instanceof TurnType) {
				if (activity.topView == null) {
					activity.topView = TabHomeActivity.addTurnView(activity, (TurnType) element);
				}
				view = activity.topView;
				// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height sized to
				// the content.
				view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
			}
			// the cached turn cell and hot container sit in the header layout; a row must have no other parent
			if (view.getParent() instanceof ViewGroup && view.getParent() != parent) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		return view;
	}
}
