/*
 * Animation listener that fixes a view at its target position once a pan animation ends. It stores
 * the view and the target RelativeLayout params, ignores start and repeat, and on end swaps the
 * params in.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * CAnimation.PanTO (both forms): when the move ends, the view takes the target params for good
 * (the translation only moved its drawing).
 */
public final class PanEndListener implements Animation.AnimationListener {
    final View view;
    private final RelativeLayout.LayoutParams paramsTo;

    public PanEndListener(View view, RelativeLayout.LayoutParams paramsTo) {
        this.view = view;
        this.paramsTo = paramsTo;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing the animation first drops any transformation it still applies, so the new
        // params are not offset by the finished translation.
        view.clearAnimation();
        view.setLayoutParams(paramsTo);
    }
}
