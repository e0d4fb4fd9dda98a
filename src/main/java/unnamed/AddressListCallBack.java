/*
 * Parses the server's JSON address array and merges it into the shared list rows. The list's
 * actionType picks how: 1 and 2 clear both lists and fall into 3, which appends the items and one
 * "bottom" marker. After that the list is finished and the loading layout is dismissed. On failure
 * a tip with a retry button is shown.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.AddressList;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * 接口回调 
 * 
 * @Description: AddressList类的CallBack
 * @File: AddressListCallBack.java
 * @Package unnamed
 */
public final class AddressListCallBack extends CallBack {

	final AddressList list;

	public AddressListCallBack(AddressList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onSuccess(String _result) {
		Gson gson = new Gson();
		ArrayList<AddressType> _data = null;
		// The token carries ArrayList<AddressType>, which Gson needs because a class literal loses
		// the element type.
		java.lang.reflect.Type type = new AddressListTypeToken(this).getType();
		try {
			_data = gson.fromJson(_result, type);
		} catch (JsonSyntaxException e) {
			// A malformed body is only logged, so _data stays null, no items are added, and the
			// marker and finish steps still run.
			e.printStackTrace();
		}
		switch (list.actionType) {
		case 1:
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (_data != null) {
				list.mDataList.addAll(_data);
			}
			// The contains check keeps an appended page (action 3) from adding a second "bottom"
			// row.
			if (!list.mDataList.contains("bottom")) {
				list.mDataList.add("bottom");
			}
			break;

		default:
			break;
		}
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String msg_error) {
		list.showMessage(msg_error);
		((FLActivity) list.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new AddressListRetryListener(this));
	}

}
