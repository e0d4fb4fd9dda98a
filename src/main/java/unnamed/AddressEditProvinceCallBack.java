/*
 * Fills the province spinner from the province reply and, for modes 1, 2 and 3, preselects a
 * province and requests its cities. The list is parsed with the type from ProvinceListToken, and a
 * prompt entry is inserted first. The city and area spinners then get the activity's spinner
 * adapter. Mode 2 matches the edited address's province name; modes 1 and 3 match the located
 * province id. Afterwards the loading layer is dismissed and the form shown, even after a JSON
 * syntax error.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.ProvinceType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;

public final class AddressEditProvinceCallBack extends CallBack {

	final AddressEditActivity activity;
	
	public AddressEditProvinceCallBack(AddressEditActivity activity){
		this.activity = activity;
	}
		
	@Override
	public final void onSuccess(String rs) {
		
		Gson gson = new Gson();
		// A generic list type is needed here because Gson cannot recover the element type from a
		// raw List class.
		java.lang.reflect.Type type = new ProvinceListToken(this).getType();

		try {
			
			this.activity.provinces = gson.fromJson(rs, type);

			/** 添加一个空选项，用于提示用户选择 */
			ProvinceType p = new ProvinceType();
			// Id 0 marks this prompt entry. Inserted at index 0, it shifts each parsed province
			// down by one, so the first parsed province ends up at index 1.
			p.id = 0;
			p.name = "--请选择省份--";

			this.activity.provinces.add(0, p);

			if(this.activity.provinces.size()>0) {

				ArrayAdapter<ProvinceType> provinceAdapter = new ArrayAdapter<ProvinceType>(
						this.activity.mActivity, R.layout.spinner, this.activity.provinces);

				AddressEditActivity.getProvinceSpinner(this.activity).setAdapter(provinceAdapter);
				AddressEditActivity.getCitySpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				AddressEditActivity.getAreaSpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				
				if (this.activity.mode == 2) {
					
					for (int i = 0; i < this.activity.provinces.size(); i++) {
						
						// Provinces are compared by name, so the address's province text must
						// equal a list name exactly. The loop does not stop at a match, so every
						// match selects and requests cities.
						if (AddressEditActivity.getAddressType(this.activity).province.equals(this.activity.provinces.get(i).name)) {
							
							AddressEditActivity.getProvinceSpinner(this.activity).setSelection(i, true);
							
							new Api(this.activity.cityCallBack, this.activity.mApp).get_city(this.activity.provinces.get(i).id);
						}
					}

				} else if (this.activity.mode == 1 || this.activity.mode == 3) {
					
					for (int i = 0; i < this.activity.provinces.size(); i++) {
						
						// The location stays null when its reply failed or did not parse. Then
						// nothing is preselected and no city request is sent.
						if (this.activity.location != null && this.activity.location.province_id == this.activity.provinces.get(i).id) {
							
							AddressEditActivity.getProvinceSpinner(this.activity).setSelection(i, true);
							
							new Api(this.activity.cityCallBack, this.activity.mApp).get_city(this.activity.provinces.get(i).id);
						}
					}
				}
				
			} else {
				
				AddressEditActivity.getProvinceSpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				AddressEditActivity.getCitySpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				AddressEditActivity.getAreaSpinner(this.activity).setAdapter(AddressEditActivity.getSpinnerAdapter(this.activity));
				
			}

			} catch (JsonSyntaxException e){
			e.printStackTrace();
		}

		this.activity.dismissLoadingLayout();
		
		AddressEditActivity.getContentScroll(this.activity).setVisibility(View.VISIBLE); 
	}
	
	@Override
	public final void onFailure(String rs){
		// Base failure handling runs before the tips layout with its retry button is shown.
		super.onFailure(rs);
		// Retry is offered through ProvinceRetryClickListener.
		this.activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new ProvinceRetryClickListener(this));
	}
	
}
