/*
 * Retries the order detail load: dismisses and re-shows the loading layout with fixed text, then
 * requests order_detail for orderId, with the result going to orderApiCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class RetryClickListener
    implements android.view.View.OnClickListener
{
    final OrderDetailCallback callback;

    RetryClickListener(OrderDetailCallback orderdetailcallback)
    {
        callback = orderdetailcallback;
    }

    @Override
    public final void onClick(View view)
    {
        callback.activity.dismissLoadingLayout();
        callback.activity.showLoadingLayout("\u52AA\u529B\u52A0\u8F7D\u4E2D...");
        (new Api(callback.activity.orderApiCallBack, callback.activity.mApp)).order_detail(callback.activity.orderId);
    }
}
