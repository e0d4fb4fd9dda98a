/*
 * Touch listener on a ScrollView that enables pulling down only when the view is scrolled to its
 * bottom and the container's edge value is 0.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.selmerix.chuanmei.widget.ScrollViewContainer;

public final class ScrollViewTopTouchListener implements View.OnTouchListener {
    final ScrollViewContainer container;

    public ScrollViewTopTouchListener(ScrollViewContainer container) {
        this.container = container;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        ScrollView scrollView = (ScrollView) view;
        // The view is at its bottom when scrollY equals the child height minus the view height,
        // for example 1500 - 800 = 700. Only an exact match enables pulling.
        if (scrollView.getScrollY()
                == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView
                .getMeasuredHeight())
                && ScrollViewContainer.getEdge(container) == 0) {
            ScrollViewContainer.setCanPullDown(container, true);
        } else {
            ScrollViewContainer.setCanPullDown(container, false);
        }
        // Returning false leaves the event to the ScrollView.
        return false;
    }
}
