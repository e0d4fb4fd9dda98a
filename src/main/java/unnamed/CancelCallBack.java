/*
 * Callback for the cancel request: on success it shows a fixed confirmation text, announces the
 * cancellation by broadcast and leaves the screen; on failure it only shows the server message.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.CancelActivity;
import com.zalritor.api.CallBack;

public final class CancelCallBack extends CallBack {
    final CancelActivity activity;

    public CancelCallBack(CancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        // The response body is never read; any success reply, whatever its content, counts as a
        // completed cancellation.
        Gson gson = new Gson();
        try {
            activity.showMessage("订单已取消");
            Intent intent = new Intent();
            // Broadcasts "com.selmerix.order.cancal" to any receiver of that action, then clears the
            // reason text and closes the screen.
            intent.setAction("com.selmerix.order.cancal");
            activity.sendBroadcast(intent);
            CancelActivity.getReasonInput(activity).setText("");
            activity.finish();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message) {
        activity.showMessage(message);
    }

}
