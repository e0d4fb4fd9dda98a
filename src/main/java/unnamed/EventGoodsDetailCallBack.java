/*
 * Renders an event goods detail reply. It parses the reply into the activity's relatedItem, sets
 * the title and the prev button's favourite selection, builds the goods list, saves the reply to
 * history, then hides loading and enables the buttons. A parse failure and a request failure both
 * end in the retry tips layout.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.list.EventGoodsList;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.zalritor.api.CallBack;

/**
 * 获取活动商品信息成功进行时间响应
 */
public final class EventGoodsDetailCallBack extends CallBack {

    final EventGoodsViewActivity activity;

    public EventGoodsDetailCallBack(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content) {

        // 获取活动详细信息，并进行显示

        Gson gson = new Gson();

        // A reply that doesn't parse goes to onFailure, so history below saves only parsed details.
        try {

            // 活动详细信息
            activity.relatedItem = gson.fromJson(content, HotRecommendType.class);
            EventGoodsViewActivity.getTitleView(activity).setText(activity.relatedItem.title);


            // flag 0 leaves the prev button unselected and any other value selects it;
            // EventGoodsPrevClick uses that selection to pick the collect value.
            if (activity.relatedItem.flag == 0) {
                EventGoodsViewActivity.getPrevButton(activity).setSelected(false);
            } else {
                EventGoodsViewActivity.getPrevButton(activity).setSelected(true);
            }


            // 商品列表
            activity.goodsList = new EventGoodsList(EventGoodsViewActivity.getListView(activity),
                    activity, activity.relatedItem.id, activity.relatedItem, activity.goodsType);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Reusing onFailure gives the same message and retry tips as a network failure.
            // Returning skips the history write and the button enabling below.
            onFailure("加载失败");
            return;
        }


        // 保存浏览历史记录
        if (activity.relatedItem != null) {
            DBHistory db = new DBHistory(activity.mContext);
            // The key is the id as a string, e.g. id 57 gives "57", and the raw reply is the
            // value, the same as the coupon page's history.
            db.newItem(String.valueOf(activity.relatedItem.id), content);
        }


        activity.dismissLoadingLayout();
        EventGoodsViewActivity.getNextButton(activity).setEnabled(true);
        EventGoodsViewActivity.getPrevButton(activity).setEnabled(true);

    }

    @Override
    public final void onFailure(String content) {

        super.onFailure(content);
        activity.showMessage(content);
        // The retry listener is given this callback so it can reach the activity and ask for the
        // detail again through detailCallBack.
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new EventGoodsRetryListener(this));
    }
}
