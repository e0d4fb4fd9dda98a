/*
 * Submits a virtual award claim. It trims the typed account text and shows a prompt if that text
 * is empty. Otherwise it calls do_get_award with the award's id and type, address id 0 and the
 * account, and virtualCallBack gets the reply.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableAwardVirtualActivity;

/**
 * 领取奖品
 * @Description: TurntableAwardVirtualActivity类的Listener
 * @File: TurntableAwardVirtualSubmitListener.java
 * @Package unnamed
 */
public final class TurntableAwardVirtualSubmitListener implements View.OnClickListener {
	final TurntableAwardVirtualActivity activity;
	
	public TurntableAwardVirtualSubmitListener(TurntableAwardVirtualActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Because of trim, input of only spaces counts as empty and is refused below.
		String account = activity.codeInput.getText().toString().trim();//获取领奖信息
		if (TextUtils.isEmpty(account)) {
			activity.showMessage("请填写领奖信息！");
			return;
		}
		Api api = new Api(activity.virtualCallBack, activity.mApp);
		api.do_get_award(activity.virtualTurn.id, activity.virtualTurn.type, 0,account);
	}
}
