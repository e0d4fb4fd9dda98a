/*
 * Parses the open-city reply into list.hotCity and rebuilds the city list. An actionType of 1 or 2
 * clears both lists and falls into 3, which adds a "title" row and then the hot cities. After the
 * list is finished and the loading layout is hidden, automatic location starts if no coordinates
 * are set. Failure shows a retry tip.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.CityChooseActivity;
import com.selmerix.chuanmei.list.CityList;
import com.selmerix.chuanmei.type.HotCityType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

/**
 * 接口回调 
 * 
 * @Description: CityList类的CallBack
 * @File: CityListCallBack.java
 * @Package unnamed
 */
public final class CityListCallBack extends CallBack {

	final CityList list;

	public CityListCallBack(CityList list) {
		super();
		this.list = list;
	}

	@Override
	public final void onSuccess(String _result) {
		Gson gson = new Gson();
		try {
			// On a parse error the assignment does not happen, so hotCity keeps its earlier value,
			// and that value is added to the rows below.
			list.hotCity = gson.fromJson(_result, HotCityType.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		switch (list.actionType) {
		case 1:
		case 2:
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			list.mDataList.add("title");
			if (list.hotCity != null) {
				list.mDataList.addAll(list.hotCity.hot_city);
			}
			break;

		default:
			break;
		}
		
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
		// A zero latitude and longitude pair means no position is known, so locating starts
		// after the list loads.
		if (list.latitude==0 && list.longitude==0) {//暂无经纬度信息，需自动定位
			((CityChooseActivity)list.mActivity).autoLocation();
		}		
	}

	@Override
	public final void onFailure(String msg_error) {
		list.showMessage(msg_error);
		((FLActivity) list.mActivity).showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new CityListRetryListener(this));
	}

}
