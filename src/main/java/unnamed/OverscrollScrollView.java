/*
 * Vertical scroll view for the pull-to-refresh wrapper that forwards overscroll to the shared
 * helper. It also passes how far its content can scroll, measured from its first child. The
 * parent's result is computed first and returned unchanged, so normal scrolling is not altered.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

@TargetApi(9)
public final class OverscrollScrollView extends ScrollView {

    final PullToRefreshScrollView pullToRefreshView;

    public OverscrollScrollView(PullToRefreshScrollView pullToRefreshView, Context context, AttributeSet attrs) {
        super(context, attrs);

        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
            int maxOverScrollY, boolean isTouchEvent) {

        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);

        // This is the view which we use to calculate the current 'scroll height'
        final View v = getChildCount() > 0 ? getChildAt(0) : null;
        // With no child the height stays 0, and the helper is called with that value.
        int scrollHeight = 0;
        if (null != v) {
            // For example, a 2000 px child in an 800 px view with 10 px padding at top and bottom
            // gives 2000 - 780 = 1220. A shorter child clamps to 0.
            scrollHeight = Math.max(0, v.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }

        // Does all of the hard work...
        OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, scrollHeight, isTouchEvent);

        return returnValue;
    }
}
