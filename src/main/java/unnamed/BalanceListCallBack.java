/*
 * Loads a page of balance records. Gson parses the body into BalanceType items. An actionType of 1
 * or 2 clears both lists and then falls into the append step of 3, and each non-null page adds its
 * items plus a "bottom" row. The page size then decides whether more pages may load, the list is
 * finished and the loading layout is hidden. Failure shows a tip with a retry.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.BalanceList;
import com.selmerix.chuanmei.type.BalanceType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

/**
 * 接口回调 
 * 
 * @Description: BalanceList类的CallBack
 * @File: BalanceListCallBack.java
 * @Package unnamed
 */
public final class BalanceListCallBack extends CallBack {

	final BalanceList list;

	public BalanceListCallBack(BalanceList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onSuccess(String _result) {
		Gson gson = new Gson();
		ArrayList<BalanceType> _data = null;
		java.lang.reflect.Type type = new BalanceListTypeToken(this).getType();
		try {
			_data = gson.fromJson(_result, type);
		} catch (JsonSyntaxException e) {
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
				// Flag noMoreData is set for a partial page of 1 to 9 items; an empty page leaves it
				// unchanged.
				if (_data.size() < 10 && _data.size() > 0) {
					list.noMoreData = true;
				}
				list.mDataList.add("bottom");
			}
			break;

		default:
			break;
		}

		////// 判断是否有更多页面可供加载
		if (_data != null && _data.size() >= list.mPerpage) {
			list.setMorePage(true);
			list.noMoreData = false;
		} else {
			list.setMorePage(false);
		}
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	@Override
	public final void onFailure(String msg_error) {
		list.showMessage(msg_error);
		((FLActivity) list.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new BalanceListRetryListener(this));
	}

}
