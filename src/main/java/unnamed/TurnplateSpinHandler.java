/*
 * Handles spin frames on the handler's thread. Each message carries c_x and c_y, which rotate the
 * view, refresh its positions and redraw it. When the view is no longer running but is still
 * marked spinning, the handler finalizes the angles, clears the spinning flag and hit-tests at the
 * end coordinates.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.widget.MyTurnplateView;

public final class TurnplateSpinHandler extends Handler {
    final MyTurnplateView view;

    public TurnplateSpinHandler(MyTurnplateView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        Bundle data = msg.getData();
        float x = data.getFloat("c_x");
        float y = data.getFloat("c_y");
        MyTurnplateView.rotateByTouch(view, x, y);
        MyTurnplateView.refreshPositionsOf(view);
        view.invalidate();
        // This branch runs once per stop, because setSpinning(false) closes it for later messages.
        if (!MyTurnplateView.isRunning(view)
                && MyTurnplateView.isSpinning(view)) {
            MyTurnplateView.updateAnglesOf(view);
            MyTurnplateView.setSpinning(view, false);
            MyTurnplateView.hitTestPointsOf(view, MyTurnplateView.getEndX(view), MyTurnplateView.getEndY(view));
        }
    }
}
