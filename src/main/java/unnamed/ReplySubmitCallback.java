/*
 * On success, decodes the response as a JSON string, shows it in replyTargetView, clears the
 * input, shows rootLayout and broadcasts com.selmerix.shop.comment, an action
 * OrderRefreshReceiver2 answers by reloading the order detail. A failure shows its message.
 */
package unnamed;

import android.view.View;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.ReplyActivity;
import com.zalritor.api.CallBack;

public final class ReplySubmitCallback extends CallBack
{
    final ReplyActivity activity;

    public ReplySubmitCallback(ReplyActivity replyactivity)
    {
        activity = replyactivity;
    }

    @Override
    public final void onSuccess(String s)
    {
        String tag = activity.TAG;
        Gson gson = new Gson();
        try
        {
            // fromJson with String.class accepts a JSON string or primitive; an object or array
            // throws JsonSyntaxException and skips every step below.
            String s1 = gson.fromJson(s, String.class);
            activity.replyTargetView.setText(s1);
            ReplyActivity.getContentEditText(activity).setText("");
            activity.rootLayout.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("com.selmerix.shop.comment");
            activity.sendBroadcast(intent);
            return;
        }
        catch(JsonSyntaxException jsonsyntaxexception)
        {
            jsonsyntaxexception.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String s)
    {
        String tag = activity.TAG;
        activity.showMessage(s);
    }
}
