/*
 * Applies a chosen city. It saves the city id (as a string) and the name in preferences,
 * broadcasts the city-update action, opens MainActivity and finishes the choosing activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.list.CityList;
import com.selmerix.chuanmei.type.CityType;

/**
 * 选择城市
 * @Description: CityList类的Listener
 * @File: CityListSelectListener.java
 * @Package unnamed
 */
public final class CityListSelectListener implements View.OnClickListener {
	final CityList list;
	private final CityType city;
	
	public CityListSelectListener(CityList list,CityType city) {
		this.list = list;
		this.city=city;
	}
	
	@Override
	public final void onClick(View v) {
		// 缓存城市信息
        CityList.getApp(list).setPreference("city_id", String.valueOf(city.id));    
        CityList.getApp(list).setPreference("city_name", city.name);
        Intent intent=new Intent();
		intent.setAction("com.selmerix.city.update");
		// Both preferences are written before this broadcast, so any receiver that reads them gets
		// the new values.
		list.mActivity.sendBroadcast(intent);   
       Intent mIntent = new Intent(list.mContext, MainActivity.class);// 传递给首页
       list.mActivity.startActivity(mIntent);
       list.mActivity.finish();
	}
}
