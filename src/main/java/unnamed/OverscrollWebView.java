/*
 * Web view for the pull-to-refresh wrapper that forwards overscroll to the shared helper. Its
 * scrollable height comes from the page content height scaled by the current zoom rather than from
 * a child view. It passes two extra values to the helper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

@TargetApi(9)
public final class OverscrollWebView extends WebView {

    final PullToRefreshWebView pullToRefreshView;

    public OverscrollWebView(PullToRefreshWebView pullToRefreshView, Context context, AttributeSet attrs) {
        super(context, attrs);

        this.pullToRefreshView = pullToRefreshView;
    }

    @Override
    protected final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
            int maxOverScrollY, boolean isTouchEvent) {

        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
                isTouchEvent);

        // Scaled height of the web content
        final float contentHeight = pullToRefreshView.getRefreshableView().getContentHeight();
        // The content height is in unzoomed page units, so it is multiplied by the current scale
        // and floored to get pixels.
        final float scale = pullToRefreshView.getRefreshableView().getScale();
        final float webViewContentHeight = FloatMath.floor(contentHeight * scale);

        // This is the WebView's 'scroll height'
        int scrollHeight = 0;

        // For example, content 1000 at scale 1.5 floors to 1500. In an 800 px view with no padding
        // this gives 700, and it clamps to 0 when the page fits.
        scrollHeight = (int) Math.max(0, webViewContentHeight - (getHeight() - getPaddingBottom() - getPaddingTop()));

        // Does all of the hard work...
        OverscrollHelper.overScrollBy(pullToRefreshView, deltaX, scrollX, deltaY, scrollY, scrollHeight, 2, 1.5f,
                isTouchEvent);

        return returnValue;
    }
}
