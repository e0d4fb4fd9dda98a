/*
 * Handles the reply to a virtual award claim. It parses a CodeResponse, shows its message,
 * broadcasts an award-refresh action and closes the activity. An exception in any of these steps
 * is only logged and leaves the activity open. On failure the error message is shown.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.TurntableAwardVirtualActivity;
import com.selmerix.chuanmei.type.CodeResponse;
import com.zalritor.api.CallBack;

/**
 * 接口回调方法
 * @Description: TurntableAwardVirtualActivity类的CallBack
 * @File: TurntableAwardVirtualCallBack.java
 * @Package unnamed
 */
public final class TurntableAwardVirtualCallBack extends CallBack {
	final TurntableAwardVirtualActivity activity;
	
	public TurntableAwardVirtualCallBack (TurntableAwardVirtualActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String _result) {
		Gson gson = new Gson();
		try {
			activity.codeResponse = gson.fromJson(_result, CodeResponse.class);
			// If Gson returns null, for example for an empty body, this line throws and the catch
			// below stops the broadcast and finish.
			activity.showMessage(activity.codeResponse.message);
			Intent intent=new Intent();
			intent.setAction("com.selmerix.award.refresh");
			activity.sendBroadcast(intent);
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onFailure(String msg_error) {
		super.onFailure(msg_error);
		activity.showMessage(msg_error);
	}
	
}
