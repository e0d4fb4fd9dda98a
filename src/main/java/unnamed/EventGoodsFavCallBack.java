/*
 * Handles the reply to a goods-page favourite toggle. It shows the server's message or the failure
 * text and, either way, re-enables the prev button that EventGoodsPrevClick disabled.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class EventGoodsFavCallBack extends CallBack {

    final EventGoodsViewActivity activity;

    public EventGoodsFavCallBack(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content) {
        // 成功

        Gson gson = new Gson();

        try {
            // If the reply doesn't parse, no message is shown, but the button below is still
            // re-enabled.
            activity.favResponse = gson.fromJson(content, FavResponse.class);
            activity.showMessage(activity.favResponse.message);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        EventGoodsViewActivity.getPrevButton(activity).setEnabled(true);

    }

    @Override
    public final void onFailure(String content) {

        super.onFailure(content);

        // 失败
        activity.showMessage(content);
        EventGoodsViewActivity.getPrevButton(activity).setEnabled(true);

    }
}
