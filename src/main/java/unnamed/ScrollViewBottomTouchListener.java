/*
 * Touch listener on a ScrollView that enables pulling up only when the view is scrolled to its top
 * and the container's edge value is 1. In every other case it disables pulling up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.selmerix.chuanmei.widget.ScrollViewContainer;

public final class ScrollViewBottomTouchListener implements
        View.OnTouchListener {
    final ScrollViewContainer container;

    public ScrollViewBottomTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        ScrollView scrollView = (ScrollView) view;
        if ((scrollView.getScrollY() == 0)
                && (ScrollViewContainer.getEdge(container) == 1)) {
            ScrollViewContainer.setCanPullUp(container, true);
        } else {
            ScrollViewContainer.setCanPullUp(container, false);
        }
        // Returning false lets the ScrollView still receive and handle the touch itself.
        return false;
    }
}
