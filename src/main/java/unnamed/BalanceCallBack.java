/*
 * Handles the user info reply for the balance screen. On success it stores the parsed UserInfo and
 * shows its money after a yuan sign; on failure it shows a retry prompt.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.BalanceActivity;
import com.zalritor.api.CallBack;

public final class BalanceCallBack extends CallBack {
	final BalanceActivity activity;

	public BalanceCallBack(BalanceActivity paramBalanceActivity) {
		this.activity = paramBalanceActivity;
	}

	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		try {
			this.activity.userInfo = localGson.fromJson(paramString,
					UserInfo.class);
			this.activity.balanceView.setText("￥" + this.activity.userInfo.money);
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
		// Runs even when parsing fails, so the content appears with whatever balance text it
		// already had.
		this.activity.dismissLoadingLayout();
		this.activity.contentScroll.setVisibility(View.VISIBLE);
	}

	public final void onFailure(String paramString) {
		super.onFailure(paramString);
		// The retry listener gets this callback rather than the activity and reaches the activity
		// through it.
		this.activity
				.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new BalanceRetryClickListener(this));
	}
}
