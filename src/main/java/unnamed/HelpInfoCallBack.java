/*
 * Callback for the help-text request. A successful reply is parsed into a HelpType, stored as the
 * activity's serviceType and its intro is shown; the loading overlay is then dismissed and the
 * content revealed. Failures get only the base CallBack handling.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.user.UserServiceActivity;
import com.zalritor.api.CallBack;

public final class HelpInfoCallBack extends CallBack {
	final UserServiceActivity activity;
	
	public HelpInfoCallBack(UserServiceActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onSuccess(String json)
	{
		Gson gson = new Gson();
		try
		{
			HelpType type = gson.fromJson(json, HelpType.class);
			// Gson returns null for an empty body. In that case, and on malformed JSON, the
			// previous serviceType and text remain, yet the content is still shown.
			if (type != null)
			{
				activity.serviceType = type;
				activity.introView.setText(type.intro);
			}
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		
		activity.dismissLoadingLayout();
		activity.scrollView.setVisibility(View.VISIBLE);
	}
	
	public final void onFailure(String error)
	{
		super.onFailure(error);
	}
}
