/*
 * Parses a TurntableActivity's day-count reply into a TurnType, keeps it as the current turn and
 * sets the award label from it. When no free spins remain, the label shows the points cost per
 * spin and a broadcast is sent; otherwise it shows how many spins are left.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.type.TurnType;
import com.zalritor.api.CallBack;

public final class TurnCountCallBack extends CallBack {
    final TurntableActivity activity;

    public TurnCountCallBack(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onSuccess(String message) {
        Gson gson = new Gson();

        try {
            TurntableActivity.setCurrentTurn(activity, gson.fromJson(message, TurnType.class));
            
            // With no free spins left, the label shows the points cost per spin. A
            // "com.selmerix.point.del" broadcast is sent so listeners can update.
            if(TurntableActivity.getCurrentTurn(activity).number == 0) {
                // e.g. point 10 gives "10积分/次".
                TurntableActivity.getAwardLayoutText(activity).setText(	TurntableActivity.getCurrentTurn(activity).point + "积分/次");
                Intent intent = new Intent();
                intent.setAction("com.selmerix.point.del");
                activity.sendBroadcast(intent);
            } else {
                // e.g. number 3 gives "剩余3/次".
                TurntableActivity.getAwardLayoutText(activity).setText("剩余" + TurntableActivity.getCurrentTurn(activity).number + "/次");
            }
        } catch (JsonSyntaxException e) {
            // Only JSON syntax errors are caught; the label then keeps its previous text.
            e.printStackTrace();
        }
    }

    /**
     * The extra is passed straight to the base CallBack.
     */
    public final void setExtra(Object extra) {
        super.setExtra(extra);
    }
}
