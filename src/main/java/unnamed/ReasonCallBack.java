/*
 * Callback that loads the cancel reasons into the reason spinner. On success it parses a JSON
 * array into activity.adviseList, wraps it in an ArrayAdapter and then, parse error or not, hides
 * the loading layout and shows the content. On failure it shows the message and a retry panel.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.CancelActivity;
import com.selmerix.chuanmei.type.AdviseType;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReasonCallBack extends CallBack {
    final CancelActivity activity;

    public ReasonCallBack(CancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        Type type = new CancelReasonTypeToken(this).getType();
        try {
            // adviseList is shared with ReasonSelectedListener, which indexes it by spinner
            // position.
            activity.adviseList = gson.fromJson(json, type);
            // ArrayAdapter renders each AdviseType through its toString().
            ArrayAdapter<AdviseType> adapter = new ArrayAdapter<AdviseType>(activity.mActivity, R.layout.refund_spinner_item, activity.adviseList);
            CancelActivity.getReasonSpinner(activity).setAdapter(adapter);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        activity.dismissLoadingLayout();
        CancelActivity.getContentScroll(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String message) {
        activity.showMessage(message);
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new CancelRetryClickListener(this));
    }

}
