/*
 * Handles the server reply that loads the order page. On success, Gson turns the reply into a
 * GoodsSubListType. Its user and suborders become the activity's userInfo and suborders, and
 * balance_point starts at the user's points. The lists, the balance, the default options and the
 * address are then shown. On failure, the reply code is stored in couponCount and a message panel
 * is shown; code 500 asks the user to choose another delivery address.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.GoodsSubListType;
import com.zalritor.api.CallBack;

/** 加载 */
public final class Submit3LoadCallBack extends CallBack {
	final Submit_3Activity activity;

	public Submit3LoadCallBack(Submit_3Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String result) {
		Gson localGson = new Gson();
		// An exception from parsing or from a later display step is printed and ends this block
		// early, but the page below is still revealed and loaded is still set to true.
		try {
			activity.goodsSubList = ((GoodsSubListType) localGson.fromJson(result,
					GoodsSubListType.class));
			activity.userInfo = activity.goodsSubList.user;
			// balance_point is the running pool of unspent points that the points-apply listener
			// draws from and gives back to.
			activity.goodsSubList.balance_point = activity.userInfo.point;
			activity.suborders = activity.goodsSubList.suborders;

			// 初始化展示列表
			Submit_3Activity.showSuborders(activity, activity.suborders);

			// 初始化是否使用余额
			Submit_3Activity.getBalanceCheck(activity).setSelected(true);
			Submit_3Activity.getBalanceText(activity).setText("￥"
					+ activity.userInfo.money);
			Submit_3Activity.getNoReceiptOption(activity).setSelected(true);

			// 用户的邮寄地址
			Submit_3Activity.getCouponText(activity).setText(activity.address.province + activity.address.city
					+ activity.address.area + "\n" + activity.address.address + "\n"
					+ activity.address.name + " " + activity.address.tel);
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		// 选择邮寄
		Submit_3Activity.getDeliveryLayout(activity).setVisibility(View.VISIBLE);

		// 页面显示 停止加载
		activity.dismissLoadingLayout();
		Submit_3Activity.getCartItemScrollBodyView(activity).setVisibility(View.VISIBLE);
		// loaded lets onFailure keep the delivery layout visible when the page has loaded before.
		activity.loaded = true;
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.couponCount = getCode();

		// 无物流时显示
		Submit_3Activity.getResultTitleText(activity).setVisibility(View.GONE);
		// Example: a 500 after an earlier success shows the message plus the re-select prompt and
		// keeps delivery visible, while a 500 on the first load hides it.
		if (activity.couponCount == 500) {
			Submit_3Activity.getResultTitleText(activity).setVisibility(View.VISIBLE);
			Submit_3Activity.getResultText(activity).setText(
					msg + ",请重新选择送货地址");
			if (activity.loaded) {
				Submit_3Activity.getDeliveryLayout(activity).setVisibility(View.VISIBLE);
			} else {
				// 选择邮寄
				Submit_3Activity.getDeliveryLayout(activity).setVisibility(View.GONE);
			}
		} else {
			Submit_3Activity.getResultText(activity).setText(msg);
			// 选择邮寄
			Submit_3Activity.getDeliveryLayout(activity).setVisibility(View.VISIBLE);
		}
		Submit_3Activity.getResultLayout(activity).setVisibility(View.VISIBLE);
	}
}
