package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.selmerix.chuanmei.type.CouponView;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;

import java.io.PrintStream;

public final class CouponInfoCallBack extends CallBack {
	final CouponsViewActivity activity;

	public CouponInfoCallBack(CouponsViewActivity mCouponsViewActivity) {
		this.activity = mCouponsViewActivity;
	}

	@Override
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {
			activity.couponView = gson.fromJson(json, CouponView.class);
			int width = activity.getWidth();
			int height = width * 136 / 320;
			PrintStream out = System.out;
			String widthText = "width----------" + width;
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			AsyncImageUtils.setImagePicasso(activity.mContext,
					CouponsViewActivity.getPictureView(activity),
					activity.couponView.info.picture,
					2130837597);
			CouponsViewActivity.getRemarkText(activity)
					.setText(activity.couponView.info.remark);
			Long current_time = System.currentTimeMillis() / 1000;
			Long end_time = (long) activity.couponView.info.end_time;
			if (end_time > current_time) {
				long time = end_time - current_time;
				CouponsViewActivity.getCountdownView(activity).StartTearDown(
						time);
			} else {
				CouponsViewActivity.getCountdownView(activity)
						.setText("活动已结束");
			}
			switch (activity.couponView.status) {
			case 0:
				// 未领取
				
				CouponsViewActivity.getReceiveButton(activity).setEnabled(true);
				CouponsViewActivity.getStatusText(activity).setText("领取代金券");
				CouponsViewActivity.getStatusText(activity).setTextColor(
						activity.getResources()
								.getColor(2131034138));
				CouponsViewActivity.getReceiveButton(activity)
						.setBackgroundResource(2130837540);
				
				break;
			case 1:
				// 已领取
				
				CouponsViewActivity.getReceiveButton(activity).setEnabled(true);
				CouponsViewActivity.getStatusText(activity).setText(
						"已领取,查看我的代金券");
				CouponsViewActivity.getStatusText(activity).setTextColor(
						activity.getResources()
								.getColor(2131034138));
				CouponsViewActivity.getReceiveButton(activity)
						.setBackgroundResource(2130837540);
				
				break;
			case 2:
				// 已领完
				
				CouponsViewActivity.getReceiveButton(activity).setEnabled(false);
				CouponsViewActivity.getReceiveButton(activity)
						.setBackgroundResource(2130837522);
				CouponsViewActivity.getStatusText(activity).setText("已领完");
				CouponsViewActivity.getStatusText(activity).setTextColor(
						activity.getResources().getColor(2131034136));
				
				break;
			case 3:
				// 已过期
				
				CouponsViewActivity.getReceiveButton(activity).setEnabled(false);
				CouponsViewActivity.getReceiveButton(activity)
						.setBackgroundResource(2130837522);
				CouponsViewActivity.getStatusText(activity).setText("已过期");
				CouponsViewActivity.getStatusText(activity).setTextColor(
						activity.getResources().getColor(2131034136));

				break;
			default:
				break;
			}

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		activity.dismissLoadingLayout();
		CouponsViewActivity.getContentLayout(activity).setVisibility(
				View.VISIBLE);
	}

	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
				new CouponInfoRetryClickListener(this));
	}

}
