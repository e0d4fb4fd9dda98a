/*
 * Background loop for the turnplate spin. Each frame speeds up the view's multiplier, computes a
 * point on the circle, sends it to the view's UI handler and sleeps. The angle step shrinks as the
 * multiplier grows, so the spin slows down. Once the multiplier passes a random threshold, the
 * loop ends when the result is out of range or getCurrentFlag matches it. It then calls
 * clearRunning and setSpinning(true), which the handler uses to finish the spin.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.selmerix.chuanmei.widget.MyTurnplateView;

public final class TurnplateSpinThread extends Thread {
    final MyTurnplateView view;
    /**
     * The current angle on the circle in radians, starting at PI divided by the view's speed
     * multiplier.
     */
    double angle;
    /**
     * The threshold is 25 plus 5 times a random digit from 0 to 9, giving one of 25, 30, up to 70.
     */
    double targetAngle;
    float x;
    float y;

    public TurnplateSpinThread(MyTurnplateView view) {
        this.view = view;
        this.angle = (Math.PI / (MyTurnplateView.getSpeedMultiplier(view)));
        this.targetAngle = 25 + (5 * (int) (Math.random() * 10));
    }

    @Override
    public final void run() {
        while (MyTurnplateView.isRunning(view)) {

            // The multiplier grows by 0.25 per frame below 30 and by 0.35 from 30 on.
            if (MyTurnplateView.getSpeedMultiplier(view) < 30) {
                MyTurnplateView.setSpeedFactor(view, 0.25);
            } else {
                MyTurnplateView.setSpeedFactor(view, 0.35);
            }
            MyTurnplateView.setSpeedMultiplier(view, MyTurnplateView.getSpeedMultiplier(view)
                    + MyTurnplateView.getSpeedFactor(view));

            // The point lies on the circle of the view's radius around its center at the current
            // angle, and it reaches the handler as c_x and c_y.
            x = (float) MyTurnplateView.getCenterX(view)
                    + (float) (MyTurnplateView.getRadius(view) * Math.cos(angle));
            y = (float) MyTurnplateView.getCenterY(view)
                    + (float) (MyTurnplateView.getRadius(view) * Math.sin(angle));

            // A result outside 0 to 7 stops the spin at once. Otherwise the spin continues until
            // getCurrentFlag at the end coordinates equals the result.
            if (MyTurnplateView.getSpeedMultiplier(view) >= targetAngle) {
                int flag = view.getCurrentFlag(MyTurnplateView.getEndX(view), MyTurnplateView.getEndY(view));
                if ((MyTurnplateView.getResult(view) < 0) || MyTurnplateView.getResult(view) > 7) {
                    MyTurnplateView.clearRunning(view);
                    MyTurnplateView.setSpinning(view, true);
                } else {
                    if (MyTurnplateView.getResult(view) >= 0) {
                        if (MyTurnplateView.getResult(view) == flag) {
                            MyTurnplateView.clearRunning(view);
                            MyTurnplateView.setSpinning(view, true);
                        }
                    }
                }
            }
            // A multiplier of 10 gives a step of about 0.314 radians, and 40 gives about 0.079.
            angle += (Math.PI / MyTurnplateView.getSpeedMultiplier(view));

            // The frame that stops the loop still sends its message, so the handler sees running
            // cleared with spinning set and finishes the spin.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putFloat("c_x", x);
            bundle.putFloat("c_y", y);
            msg.setData(bundle);
            MyTurnplateView.getUiHandler(view).sendMessage(msg);
            view.postInvalidate();
            try {
                // The frame count value is the sleep in milliseconds between frames. An
                // interruption is printed and the loop continues.
                Thread.sleep(MyTurnplateView.getFrameCount(view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
