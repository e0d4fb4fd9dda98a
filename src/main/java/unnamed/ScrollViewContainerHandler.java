/*
 * Animates the container's vertical offset, moving it 6.5 units per message in the direction given
 * by the state. When the offset reaches a limit, it is clamped, the state is reset and the edge
 * value is set. Layout is requested after every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.widget.ScrollViewContainer;

/*
    滚动动画：每收到一次消息移动一步并重新布局
 */
public final class ScrollViewContainerHandler extends Handler {
    final ScrollViewContainer container;

    public ScrollViewContainerHandler(ScrollViewContainer container) {
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Nothing changes while the offset is exactly 0, so movement only happens from a non-zero
        // offset, but layout is still requested.
        if (ScrollViewContainer.getOffsetY(container) != 0) {
            if (ScrollViewContainer.getState(container) == 0) {
                // State 0 moves the offset down by 6.5 per message. For example, with view height
                // 20, an offset of -15 becomes -21.5, is clamped to -20, and the edge becomes 1.
                ScrollViewContainer.setOffsetY(container, ScrollViewContainer.getOffsetY(container) - 6.5F);
                if (ScrollViewContainer.getOffsetY(container) <= -ScrollViewContainer.getViewHeight(container)) {
                    ScrollViewContainer.setOffsetY(container, -ScrollViewContainer.getViewHeight(container));
                    ScrollViewContainer.resetState(container);
                    ScrollViewContainer.setEdge(container, 1);
                }
            } else {
                if (ScrollViewContainer.getState(container) == 1) {
                    // State 1 moves the offset toward 0. For example, -3 becomes 3.5, is clamped
                    // to 0, and the edge becomes 0.
                    ScrollViewContainer.setOffsetY(container, ScrollViewContainer.getOffsetY(container) + 6.5F);
                    if (ScrollViewContainer.getOffsetY(container) >= 0F) {
                        ScrollViewContainer.setOffsetY(container, 0F);
                        ScrollViewContainer.resetState(container);
                        ScrollViewContainer.setEdge(container, 0);
                    }
                } else {
                    // Any other state cancels the scheduled task and drops it, so the timer sends
                    // no further ticks.
                    ScrollTimerHolder scroller = ScrollViewContainer.getScroller(container);
                    if (scroller.task != null) {
                        scroller.task.cancel();
                        scroller.task = null;
                    }
                }
            }
        }
        // Requesting layout makes the container lay out again with the updated offset.
        container.requestLayout();
    }
}
