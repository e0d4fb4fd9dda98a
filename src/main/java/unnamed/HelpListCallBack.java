/*
 * Loads help entries into a HelpList: onSuccess parses an array of HelpType, replaces or appends
 * to mDataList by actionType and finishes the refresh, while onFailure shows the message and a
 * retry tip.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.HelpList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class HelpListCallBack extends CallBack {
	final HelpList helpList;

	public HelpListCallBack(HelpList helpList) {
		this.helpList = helpList;
	}

	@Override
	public final void onSuccess(String response) {
		Gson gson = new Gson();
		Type typeToken = new HelpListTypeToken(this).getType();
		ArrayList list = null;
		try {
			list = gson.fromJson(response, typeToken);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// Types 1 and 2 clear both lists and fall through to the append; an unparsable response
		// leaves list null and adds nothing.
		switch (helpList.actionType) {
		case 1:
		case 2:
			helpList.mLVIsList.clear();
			helpList.mDataList.clear();
		case 3:
			if (list != null) {
				helpList.mDataList.addAll(list);
			}
			break;
		}
		helpList.setFinish();
		((FLActivity) helpList.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String message) {
		helpList.showMessage(message);
		((FLActivity) helpList.mActivity).showTipsLayout("连接失败",
				"请检查您的网络是否可用", "重试", new HelpListRetryListener(this));
	}
}
