/*
 * Horizontal scroll view for the pull-to-refresh wrapper that forwards overscroll to the shared
 * helper. Unlike the grid, it also passes how far its content can scroll, measured from its first
 * child. The parent's result is computed first and returned unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;

@TargetApi(9)
public final class OverscrollHorizontalScrollView extends HorizontalScrollView {

    final PullToRefreshHorizontalScrollView pullToRefreshView;

    public OverscrollHorizontalScrollView(PullToRefreshHorizontalScrollView pullToRefreshView, Context context, AttributeSet attrs) {
        super(context, attrs);

        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
            int maxOverScrollY, boolean isTouchEvent) {

        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);

        // This is the view which we use to calculate the current 'scroll width'
        final View v = getChildCount() > 0 ? getChildAt(0) : null;
        // With no child the width stays 0.
        int scrollWidth = 0;
        if (null != v) {
            // For example, a 1200 px child in a 500 px view with 20 px padding on each side gives
            // 1200 - 460 = 740. A child narrower than the inner width clamps to 0.
            scrollWidth = Math.max(0, v.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
        }

        OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, scrollWidth, isTouchEvent);

        return returnValue;
    }
}
