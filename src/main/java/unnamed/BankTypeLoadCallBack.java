/*
 * Parses the bank list reply into activity.bankTypes and fills the picker with setCategorys. On a
 * network failure it shows a tips layout whose retry button, a BankTypeRetryListener, sends the
 * request again.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.BankTypeAcivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;

/**
 * 银行列表
 */
public final class BankTypeLoadCallBack extends CallBack {

	final BankTypeAcivity activity;

	public BankTypeLoadCallBack(BankTypeAcivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		Gson gson = new Gson();
		// The subclassed token keeps the element type BankType, which a plain ArrayList.class
		// would lose to erasure.
		Type type = new BankTypeListTypeToken(this).getType();
		try {
			activity.bankTypes = gson.fromJson(content, type);
			// Gson returns null for empty input; then the list is not filled, but the loading
			// layer still goes and the content is shown.
			if (activity.bankTypes != null) {
				activity.setCategorys(activity.bankTypes);
			}
			activity.dismissLoadingLayout();
			// On a syntax error the catch below also dismisses the loading
			// layer and shows the content.
			activity.scrollView.setVisibility(View.VISIBLE);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			activity.dismissLoadingLayout();
			activity.scrollView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.dismissLoadingLayout();

		// 创建TipsLayout
		activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new BankTypeRetryListener(this));
	}
}
