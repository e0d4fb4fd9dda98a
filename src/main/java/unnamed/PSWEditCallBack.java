/*
 * Handles the reply to the change-password request. On success it shows a confirmation and closes
 * the screen through mActivity; on failure it runs the base CallBack handling and then shows the
 * returned text.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.PSWEditActivity;
import com.zalritor.api.CallBack;

public final class PSWEditCallBack extends CallBack {
	final PSWEditActivity activity;

	public PSWEditCallBack(PSWEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String result) {
		Gson gson = new Gson();
		try {
			activity.showMessage("修改密码成功！");
			activity.mActivity.finish();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String result) {
		// The base handling runs before the message is shown.
		super.onFailure(result);
		activity.showMessage(result);
	}
}
