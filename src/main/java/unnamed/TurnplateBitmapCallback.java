/*
 * Image load callback that stores the loaded bitmap into the point at index m of the turnplate
 * view's points array and then redraws the view.
 */
package unnamed;

import android.graphics.Bitmap;

import com.selmerix.chuanmei.utils.TargetCallBack;
import com.selmerix.chuanmei.widget.MyTurnplateView;

public final class TurnplateBitmapCallback extends TargetCallBack {
    final MyTurnplateView view;

    public TurnplateBitmapCallback(MyTurnplateView view) {
        this.view = view;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, int m) {
        String logText = "onBitmapLoaded:" + m;
        // m must be a valid index into the points array, or the store throws.
        MyTurnplateView.getPoints(view)[m].bitmap = bitmap;
        view.invalidate();
    }
}
