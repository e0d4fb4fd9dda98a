/*
 * Network callback for the home tab. On success it parses the reply into HomeType, stores it on
 * the activity, and rebuilds the activity's shared dataList from up to three sections. It then
 * either attaches the adapter on the first load or invalidates cached views and notifies it on
 * later loads. Success and failure both end by dismissing the loading layout, so this callback
 * always closes the loading state that the request opened.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.HomeType;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * Parses the home-screen JSON and rebuilds the home list from it, in the order advertisement,
 * wheel, recommend.
 */
public final class HomeDataCallback2 extends CallBack {
    
    final TabHomeActivity2 activity;

    public HomeDataCallback2(TabHomeActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String t) {
        Gson gson = new Gson();

        try {
            // A parse error jumps to the catch, so the list keeps its previous contents and the
            // refresh spinner still stops below.
            HomeType parsed = gson.fromJson(t, HomeType.class);
            // Gson can return null instead of throwing, for example on empty input. Raising the
            // same exception sends that case through the catch, just like malformed JSON, so
            // homeData is never set to null.
            if (parsed == null)
              throw new JsonSyntaxException("Empty home data");
            activity.homeData = parsed;
            // 更新数据
            if (activity.dataList == null)
              activity.dataList = new ArrayList();
            else
              activity.dataList.clear();

            if (activity.homeData.advertisement != null)
            {
              activity.dataList.add(activity.homeData.advertisement);
            }

            if (activity.homeData.wheel != null)
            {
              activity.dataList.add(activity.homeData.wheel);
            }

            if (activity.homeData.recommend != null)
            {
              activity.dataList.add(activity.homeData.recommend);
            }

            // The adapter is attached only once. Later loads drop the cached goods and turntable
            // views and flag the banner, so getView rebuilds them from the new data.
            if (activity.listView != null && !activity.adapterSet)
            {
              activity.adapterSet = true;
              activity.listView.setAdapter(activity.adapter);
            }
            else {
              activity.bannerNeedsRefresh = true;
              activity.goodsView = null;
              activity.turntableView = null;
              activity.adapter.notifyDataSetChanged();
            }

            // These are reached only after a successful parse. On a parse error the list and
            // content layout keep whatever visibility they had.
            activity.listView.setVisibility(View.VISIBLE);
            TabHomeActivity2.getContentLayout(activity).setVisibility(View.VISIBLE);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // This runs whether or not parsing failed, so the pull-to-refresh spinner never stays
        // stuck.
        activity.listView.onRefreshComplete();
        activity.dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String t) {
        // On failure the message is shown and the loading layout is dismissed. The list is left
        // untouched.
        super.onFailure(t);
        activity.showMessage(t);
        activity.dismissLoadingLayout();
    }
}
