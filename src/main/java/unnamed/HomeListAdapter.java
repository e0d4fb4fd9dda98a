/*
 * Adapter behind the home tab's list, where each row of the tab's dataList is a whole section
 * rather than a single item. A row holding a list of HomeBanner becomes the banner, a list of
 * GoodsType2 becomes the goods section, and a TurnType becomes the turntable view. Each section
 * view is built once, stored on the tab and returned on later calls, so the recycled outView is
 * never used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.GoodsType2;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.BannerLayout;

import java.util.ArrayList;

public final class HomeListAdapter extends BaseAdapter {
    final TabHomeActivity2 activity;

    public HomeListAdapter(TabHomeActivity2 activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Reports zero rows while dataList is null, so the list stays empty until data arrives.
        int i = 0;

        if (activity.dataList != null) {
            i = activity.dataList.size();
        }
        return i;
    }

    @Override
    public final Object getItem(int pos) {
        // Items and ids are not exposed; getView reads dataList directly by position.
        return null;
    }

    @Override
    public final long getItemId(int pos) {
        return 0L;
    }

    @Override
    public final View getView(int i, View outView, ViewGroup parent) {
        View rootView;

        if (activity.dataList == null) {
            rootView = null;
        } else {
            Object item = activity.dataList.get(i);
            // A blank View is the fallback for empty lists, unknown element types and any other
            // row object.
            rootView = new View(activity.mContext);

            if (item instanceof ArrayList) {
                ArrayList data = (ArrayList) item;

                // Only the first element's class decides the section, so each list is taken to
                // hold a single type.
                if (data.size() > 0) {
                    Object objectData = data.get(0);

                    if (objectData instanceof HomeBanner) {
                        ArrayList<HomeBanner> appads = (ArrayList) data;

                        // The banner is created and filled once. Later calls refresh it only when
                        // the tab sets bannerNeedsRefresh, which is cleared after one refresh.
                        if (activity.banner == null) {
                            activity.banner = new BannerLayout(activity.mContext);
                            activity.banner.update(activity.mActivity);
                            activity.banner.refresh(appads);
                        } else if (activity.bannerNeedsRefresh) {
                            activity.banner.refresh(appads);
                            activity.bannerNeedsRefresh = false;
                        }
                        // Full width, with the height scaled by 136/320 of the width; for a width
                        // of 720, 136*720/320 gives 306 after integer division.
                        AbsListView.LayoutParams param = new AbsListView.LayoutParams(-1, 136 * activity.getWidth() / 320);
                        rootView = activity.banner;
                        rootView.setLayoutParams(param);
                    } else if (objectData instanceof GoodsType2) {
                        ArrayList<GoodsType2> goodsData = (ArrayList) data;
                        if (activity.goodsView == null) {
                            // showGoods fills goodsContainer, which is then kept as goodsView so
                            // the goods are built only once.
                            TabHomeActivity2.showGoods(this.activity, goodsData);
                            activity.goodsView = activity.goodsContainer;
                        }
                        AbsListView.LayoutParams param = new AbsListView.LayoutParams(-1, -2);
                        rootView = activity.goodsView;
                        rootView.setLayoutParams(param);
                    }
                }
            } else if (item instanceof TurnType) {
                if (activity.turntableView == null) {
                    // The turntable view comes from addBannerView and is cached on the tab in the
                    // same way.
                    activity.turntableView = TabHomeActivity2.addBannerView(activity);
                }
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(-1, -2);
                rootView = activity.turntableView;
                rootView.setLayoutParams(param);
            }
        }

        // This is null only when dataList is null, and getCount reports zero rows in that case.
        return rootView;
    }
}
