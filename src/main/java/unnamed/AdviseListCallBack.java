/*
 * Loads the feedback categories for AdviseSubActivity. The reply is parsed as a list of
 * AdviseType, stored in the activity's categories and bound to the category spinner. Whether
 * parsing succeeds or not, the loading layout is dismissed and the content scroll view is shown.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.AdviseSubActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AdviseListCallBack extends CallBack {
	final AdviseSubActivity activity;

	public AdviseListCallBack(AdviseSubActivity paramAdviseSubActivity) {
		this.activity = paramAdviseSubActivity;
	}

	public final void onSuccess(String paramString) {
		String str = this.activity.TAG;
		Gson localGson = new Gson();
		// The TypeToken subclass carries the generic list type that Gson needs, which a plain
		// class literal cannot express.
		Type localType = new AdviseListTypeToken(this).getType();
		try {
			this.activity.categories = ((ArrayList) localGson.fromJson(paramString,
					localType));
			ArrayAdapter localArrayAdapter = new ArrayAdapter(
					this.activity.mActivity, 2130903188, this.activity.categories);
			AdviseSubActivity.getCategorySpinner(this.activity).setAdapter(localArrayAdapter);
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
		// Runs after the catch too, so a malformed reply still reveals the form, with the spinner
		// given no new adapter.
		this.activity.dismissLoadingLayout();
		AdviseSubActivity.getContentScroll(this.activity).setVisibility(View.VISIBLE);
	}

	/**
	 * Failure changes nothing on screen; the loading layout stays up.
	 */
	public final void onFailure(String paramString) {
		String str = this.activity.TAG;
	}
}
