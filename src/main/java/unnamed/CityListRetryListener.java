/*
 * Retry action for the city list. It swaps in a fresh loading layout and calls get_open_city again
 * with the list's stored latitude and longitude. The reply goes to list.callBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.CityList;
import com.selmerix.chuanmei.widget.FLActivity;

final class CityListRetryListener implements View.OnClickListener {
	final CityListCallBack callBack;	

	CityListRetryListener(CityListCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View v) {
		((FLActivity) callBack.list.mActivity).dismissLoadingLayout();
		((FLActivity) callBack.list.mActivity).showLoadingLayout("努力加载中...");
		Api api = new Api(callBack.list.callBack, CityList.getApp(callBack.list));
		// Retries with the same coordinates latitude and longitude.
		api.get_open_city(callBack.list.latitude, callBack.list.longitude);
	}
}
