/*
 * Fills the coupon detail screen from a coupon-info reply. It parses the JSON into the activity's
 * coupon, loads the picture, shows the remark, and either starts a countdown to end_time or shows
 * an ended label. It then styles the claim container by status. After the try block, the loading
 * layout is dismissed and the scroll view is shown, including after a JSON syntax error. A failed
 * request shows a tips layout whose retry button sends the request again through
 * CouponInfoRetryClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.selmerix.chuanmei.type.CouponView;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;


public final class CouponInfoCallBack extends CallBack {
	final CouponsViewActivity activity;

	public CouponInfoCallBack(CouponsViewActivity mCouponsViewActivity) {
		this.activity = mCouponsViewActivity;
	}

	@Override
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {
			activity.coupon = gson.fromJson(json, CouponView.class);
			int width = activity.getWidth();
			// The height keeps a 320:136 ratio to the width, so a width of 640 gives 640*136/320 =
			// 272. Integer division drops any remainder.
			int height = width * 136 / 320;
			String widthText = "width----------" + width;
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			AsyncImageUtils.setImagePicasso(activity.mContext,
					CouponsViewActivity.getCouponImage(activity),
					activity.coupon.info.picture,
					2130837597);
			CouponsViewActivity.getNameView(activity)
					.setText(activity.coupon.info.remark);
			// Both values are in seconds: the millisecond clock is divided by 1000 to match
			// end_time.
			Long current_time = System.currentTimeMillis() / 1000;
			Long end_time = (long) activity.coupon.info.end_time;
			// A countdown starts only while end_time is still ahead. For example, end 1000 and now
			// 400 pass 600 seconds to StartTearDown. An equal or earlier end_time shows the ended
			// text instead.
			if (end_time > current_time) {
				long time = end_time - current_time;
				CouponsViewActivity.getTearDownView(activity).StartTearDown(
						time);
			} else {
				CouponsViewActivity.getTearDownView(activity)
						.setText("活动已结束");
			}
			// Statuses 0 and 1 keep the container enabled with the same colour and background and
			// differ only in the label. Statuses 2 and 3 disable it with the other style. Any
			// other value leaves the views unchanged.
			switch (activity.coupon.status) {
			case 0:
				// 未领取
				
				CouponsViewActivity.getContainer(activity).setEnabled(true);
				CouponsViewActivity.getValidView(activity).setText("领取代金券");
				CouponsViewActivity.getValidView(activity).setTextColor(
						activity.getResources()
								.getColor(2131034138));
				CouponsViewActivity.getContainer(activity)
						.setBackgroundResource(2130837540);
				
				break;
			case 1:
				// 已领取
				
				CouponsViewActivity.getContainer(activity).setEnabled(true);
				CouponsViewActivity.getValidView(activity).setText(
						"已领取,查看我的代金券");
				CouponsViewActivity.getValidView(activity).setTextColor(
						activity.getResources()
								.getColor(2131034138));
				CouponsViewActivity.getContainer(activity)
						.setBackgroundResource(2130837540);
				
				break;
			case 2:
				// 已领完
				
				CouponsViewActivity.getContainer(activity).setEnabled(false);
				CouponsViewActivity.getContainer(activity)
						.setBackgroundResource(2130837522);
				CouponsViewActivity.getValidView(activity).setText("已领完");
				CouponsViewActivity.getValidView(activity).setTextColor(
						activity.getResources().getColor(2131034136));
				
				break;
			case 3:
				// 已过期
				
				CouponsViewActivity.getContainer(activity).setEnabled(false);
				CouponsViewActivity.getContainer(activity)
						.setBackgroundResource(2130837522);
				CouponsViewActivity.getValidView(activity).setText("已过期");
				CouponsViewActivity.getValidView(activity).setTextColor(
						activity.getResources().getColor(2131034136));

				break;
			default:
				break;
			}

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		activity.dismissLoadingLayout();
		CouponsViewActivity.getScrollView(activity).setVisibility(
				View.VISIBLE);
	}

	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
				new CouponInfoRetryClickListener(this));
	}

}
