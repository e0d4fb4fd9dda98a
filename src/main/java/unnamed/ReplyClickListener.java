/*
 * Opens ReplyActivity for one goods row, passing the row's GoodsSub as a Parcelable extra along
 * with the order id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.order.ReplyActivity;
import com.selmerix.chuanmei.type.GoodsSub;

final class ReplyClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailCallback callback;
    private final GoodsSub goodsSub;

    ReplyClickListener(OrderDetailCallback orderdetailcallback, GoodsSub goodssub)
    {
        callback = orderdetailcallback;
        goodsSub = goodssub;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(callback.activity.mContext, ReplyActivity.class);
        intent.putExtra("goodsSubType", (android.os.Parcelable) goodsSub);
        // The order id is read at click time from the activity's current order data, not captured
        // when the row was built.
        intent.putExtra("order_id", OrderViewActivity.getOrderData(callback.activity).id);
        callback.activity.startActivity(intent);
    }
}
