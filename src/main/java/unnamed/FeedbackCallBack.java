/*
 * Handles the feedback submission reply. Success shows a confirmation, clears the text box and
 * closes the screen; failure shows the returned message and leaves the text in place for another
 * try.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.AdviseSubActivity;
import com.zalritor.api.CallBack;

public final class FeedbackCallBack extends CallBack {
	final AdviseSubActivity activity;

	public FeedbackCallBack(AdviseSubActivity paramAdviseSubActivity) {
		this.activity = paramAdviseSubActivity;
	}

	public final void onSuccess(String paramString) {
		String str = this.activity.TAG;
		Gson localGson = new Gson();
		try {
			this.activity.showMessage("反馈提交成功");
			// The box is cleared before finish is requested, even though the screen closes right
			// after.
			AdviseSubActivity.getContentEdit(this.activity).setText("");
			this.activity.finish();
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
	}

	public final void onFailure(String paramString) {
		String str = this.activity.TAG;
		this.activity.showMessage(paramString);
	}
}
