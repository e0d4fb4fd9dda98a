/*
 * Validates and submits the address form. Field text is first copied onto the activity, where
 * AddressSaveCallBack later reads it back. Checks run in a fixed order and stop at the first
 * failure with a message. Modes 1, 3 and 4 then add a new address and mode 2 updates an existing
 * one; both report to saveCallBack along with the pending default flag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.selmerix.chuanmei.utils.Validate;

public final class SaveAddressClickListener implements
		View.OnClickListener {
	final AddressEditActivity activity;

	public SaveAddressClickListener(AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	public final void onClick(View paramView) {
		// The fields are copied before validation, so the activity holds the latest text even when
		// a check fails.
		this.activity.areaName = AddressEditActivity.getAreaLabel(this.activity).getText()
				.toString();
		this.activity.provinceName = AddressEditActivity.getProvinceLabel(this.activity).getText()
				.toString();
		this.activity.cityName = AddressEditActivity.getCityLabel(this.activity).getText()
				.toString();
		this.activity.address = AddressEditActivity.getAddressEdit(this.activity).getText()
				.toString();
		this.activity.name = AddressEditActivity.getNameEdit(this.activity).getText()
				.toString();
		this.activity.tel = AddressEditActivity.getTelEdit(this.activity).getText()
				.toString();
		// An id of 0 means nothing is chosen. Province is checked first, so with province 0 and
		// city 0 only "请选择省份！" is shown.
		if (AddressEditActivity.getSelectedProvince(this.activity) == 0)
			this.activity.showMessage("请选择省份！");
		else if (AddressEditActivity.getSelectedCity(this.activity) == 0)
			this.activity.showMessage("请选择城市！");
		else if (AddressEditActivity.getSelectedArea(this.activity) == 0)
			this.activity.showMessage("请选择区域！");
		else if (TextUtils.isEmpty(this.activity.address))
			this.activity.showMessage("请输入详细地址！");
		else if (TextUtils.isEmpty(this.activity.name))
			this.activity.showMessage("请输入真实姓名！");
		else if (TextUtils.isEmpty(this.activity.tel))
			this.activity.showMessage("请输入手机号！");
		else if (!Validate.isMobile(this.activity.tel))
			this.activity.showMessage("请输入正确的手机号！");
		else {
			// The keyboard is hidden only after every check has passed; the area label view is
			// what gets passed for this.
			this.activity.hideSoftInput(AddressEditActivity.getAreaLabel(this.activity));
			// A mode outside 1 to 4 passes validation but sends no request.
			if ((this.activity.mode == 1) || (this.activity.mode == 3)
					|| (this.activity.mode == 4)) {
				Api localApi2 = new Api(this.activity.saveCallBack, this.activity.mApp);
				String str2 = this.activity.areaName;
				String str3 = this.activity.provinceName;
				int i = AddressEditActivity.getSelectedProvince(this.activity);
				String str4 = this.activity.cityName;
				int j = AddressEditActivity.getSelectedCity(this.activity);
				String str5 = this.activity.address;
				String str6 = this.activity.name;
				String str7 = this.activity.tel;
				// Arguments go in this order: area name, province name, province id, city name,
				// city id, address, name, phone, and the default flag.
				localApi2.add_address(str2, str3, i, str4, j, str5, str6, str7,
						AddressEditActivity.getPendingType(this.activity));
			} else if (this.activity.mode == 2) {
				Api localApi1 = new Api(this.activity.saveCallBack, this.activity.mApp);
				// The update needs the id of the address being edited, held by getAddressType(activity).
				int k = AddressEditActivity.getAddressType(this.activity).id;
				String str1 = this.activity.areaName;
				String str8 = this.activity.provinceName;
				int m = AddressEditActivity.getSelectedProvince(this.activity);
				String str9 = this.activity.cityName;
				int n = AddressEditActivity.getSelectedCity(this.activity);
				String str10 = this.activity.address;
				String str11 = this.activity.name;
				String str12 = this.activity.tel;
				// Same order as add_address, with the edited address's id added first.
				localApi1.update_address(k, str1, str8, m, str9, n, str10, str11,
						str12, AddressEditActivity.getPendingType(this.activity));
			}
		}
	}
}
