/*
 * List view for the pull-to-refresh list that forwards overscroll to the shared helper, so pulling
 * past an edge can move the wrapper's refresh header. The parent's result is computed first and
 * returned unchanged. The helper receives the deltas, the scroll positions and whether a touch
 * caused the overscroll.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

@TargetApi(9)
public final class OverscrollInternalListView extends PullToRefreshListView.InternalListView {

    final PullToRefreshListView pullToRefreshView;

    public OverscrollInternalListView(PullToRefreshListView pullToRefreshView, Context context, AttributeSet attrs) {
        // The qualified super call is required because InternalListView is an inner class of
        // PullToRefreshListView. Each list is therefore bound to the wrapper passed in.
        pullToRefreshView.super(context, attrs);

        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
            int maxOverScrollY, boolean isTouchEvent) {

        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);

        // Does all of the hard work...
        OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, isTouchEvent);

        return returnValue;
    }
}
