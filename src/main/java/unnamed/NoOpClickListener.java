/*
 * Click listener built with an OrderViewActivity that ignores every click; the stored activity is
 * never read.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OrderViewActivity;

public final class NoOpClickListener
    implements android.view.View.OnClickListener
{
    final OrderViewActivity activity;

    public NoOpClickListener(OrderViewActivity orderviewactivity)
    {
        activity = orderviewactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
