/*
 * Handles the server reply after an address is saved from the edit screen. The reply is parsed
 * into the activity's addressAdd, and the activity's mode then picks the follow-up. Modes 1 and 2
 * show a success message. Modes 3 and 4 build an AddressType from the new id and the form fields
 * held on the activity, and broadcast it under their own action. Every mode then broadcasts a
 * general address-change action and closes the screen.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmerix.chuanmei.type.AddressAdd;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.zalritor.api.CallBack;

public final class AddressSaveCallBack extends CallBack {
	final AddressEditActivity activity;

	public AddressSaveCallBack(AddressEditActivity paramAddressEditActivity) {
		this.activity = paramAddressEditActivity;
	}

	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		try {
			// If parsing fails, addressAdd keeps its previous value; modes 3 and 4 then read addressAdd.id and may
			// hit null.
			this.activity.addressAdd = localGson.fromJson(paramString,
					AddressAdd.class);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		// Mode 1 reports an added address and mode 2 an edited one; neither sends the address
		// anywhere beyond the common broadcast below.
		if (this.activity.mode == 1) {
			this.activity.showMessage("新增收货人信息成功！");
		} else if (this.activity.mode == 2) {
			this.activity.showMessage("修改收货人信息成功！");
		} else if (this.activity.mode == 3) {
			// The id comes from the server reply, while the other fields are the values
			// SaveAddressClickListener copied from the form onto the activity before sending.
			AddressType localAddressType3 = new AddressType();
			localAddressType3.id = this.activity.addressAdd.id;
			localAddressType3.area = this.activity.areaName;
			localAddressType3.address = this.activity.address;
			localAddressType3.province = this.activity.provinceName;
			localAddressType3.name = this.activity.name;
			localAddressType3.tel = this.activity.tel;
			localAddressType3.city = this.activity.cityName;
			String str1 = "addressType2.id-------"
					+ localAddressType3.id;
			Intent localIntent2 = new Intent();
			localIntent2.putExtra("address", localAddressType3);
			// Mode 3 sends the built address under this select-address action; mode 4 below sends
			// the same fields under the award-refresh action instead.
			localIntent2.setAction("com.selmerix.select.address2");
			this.activity.sendBroadcast(localIntent2);
		} else if (this.activity.mode == 4) {
			AddressType localAddressType2 = new AddressType();
			localAddressType2.id = this.activity.addressAdd.id;
			localAddressType2.area = this.activity.areaName;
			localAddressType2.address = this.activity.address;
			localAddressType2.province = this.activity.provinceName;
			localAddressType2.name = this.activity.name;
			localAddressType2.tel = this.activity.tel;
			localAddressType2.city = this.activity.cityName;
			String str2 = "type-------" + localAddressType2.id
					+ "--------" + this.activity.mode;
			Intent localIntent3 = new Intent();
			localIntent3.putExtra("address", localAddressType2);
			localIntent3.setAction("com.selmerix.award.refresh2");
			this.activity.sendBroadcast(localIntent3);
		}
		// Sent for every mode, including values outside 1 to 4, so any receiver of this action
		// learns the address set changed; only after that does the screen close.
		Intent localIntent1 = new Intent();
		localIntent1
				.setAction("com.selmerix.user.address");
		this.activity.sendBroadcast(localIntent1);
		this.activity.finish();
	}

	/**
	 * Only the base CallBack handling runs here; the edit screen stays open.
	 */
	public final void onFailure(String paramString) {
		super.onFailure(paramString);
	}
}
