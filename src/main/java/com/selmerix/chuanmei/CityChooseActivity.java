/*
 * Screen for choosing a city: after the layout is set, it looks up a back button and a
 * pull-to-refresh list, wires the button to a close listener, and hands the list to a new
 * CityList; autoLocation asks the application for a location fix through a listener bound to this
 * screen.
 */
package com.selmerix.chuanmei;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.list.CityList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.CityChooseCloseClickListener;
import unnamed.CityChooseLocationListener;

/**城市选择*/
public class CityChooseActivity extends FLActivity {
	
	

	
	/**城市列表*/
	private PullToRefreshListView listView;
	/**城市列表*/
	public CityList cityList;
	
	/**选择*/
	private Button chooseButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.TAG = TAG;
		this.setContentView(R.layout.activity_city_choose);
	
		// Order matters: bindListener and ensureUi both use views that linkUiVar looks up.
		linkUiVar();
		bindListener();
		ensureUi();
    }		
	
	/**注册UI变量*/
	@Override
	public void linkUiVar(){
		chooseButton = (Button)findViewById(R.id.button_back);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
	}
	
	/**绑定UI事件*/
	@Override
	public void bindListener(){
		chooseButton.setOnClickListener(new CityChooseCloseClickListener(this));
	}
	
	/**初始化UI*/
	@Override
	public void ensureUi(){
		cityList = new CityList(listView, mActivity);
		
	}
	
	
	/**城市定位*/
	public void autoLocation(){
		//执行定位
		mApp.requestLocation(new CityChooseLocationListener(this));
	}
	
}
