/*
 * Click listener that closes the order screen by calling finish() on the OrderViewActivity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderViewActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{
    final OrderViewActivity activity;

    public FinishClickListener(OrderViewActivity orderviewactivity)
    {
        activity = orderviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
