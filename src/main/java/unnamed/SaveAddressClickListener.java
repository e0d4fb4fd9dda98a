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

	/**
	 * Reads all fields first, then checks them in a fixed order and shows only the first failing
	 * message.
	 */
	public final void onClick(View paramView) {
		this.activity.f = AddressEditActivity.i(this.activity).getText()
				.toString();
		this.activity.g = AddressEditActivity.j(this.activity).getText()
				.toString();
		this.activity.h = AddressEditActivity.k(this.activity).getText()
				.toString();
		this.activity.i = AddressEditActivity.l(this.activity).getText()
				.toString();
		this.activity.j = AddressEditActivity.m(this.activity).getText()
				.toString();
		this.activity.k = AddressEditActivity.n(this.activity).getText()
				.toString();
		// Ids of 0 come from the placeholder rows, so each check means that spinner is still
		// unset.
		if (AddressEditActivity.o(this.activity) == 0)
			this.activity.showMessage("请选择省份！");
		else if (AddressEditActivity.p(this.activity) == 0)
			this.activity.showMessage("请选择城市！");
		else if (AddressEditActivity.q(this.activity) == 0)
			this.activity.showMessage("请选择区域！");
		else if (TextUtils.isEmpty(this.activity.i))
			this.activity.showMessage("请输入详细地址！");
		else if (TextUtils.isEmpty(this.activity.j))
			this.activity.showMessage("请输入真实姓名！");
		else if (TextUtils.isEmpty(this.activity.k))
			this.activity.showMessage("请输入手机号！");
		else if (!Validate.isMobile(this.activity.k))
			this.activity.showMessage("请输入正确的手机号！");
		else {
			this.activity.hideSoftInput(AddressEditActivity.i(this.activity));
			// Modes 1, 3 and 4 create a new address; mode 2 updates the existing one by its id.
			if ((this.activity.e == 1) || (this.activity.e == 3)
					|| (this.activity.e == 4)) {
				Api localApi2 = new Api(this.activity.s, this.activity.mApp);
				String str2 = this.activity.f;
				String str3 = this.activity.g;
				int i = AddressEditActivity.o(this.activity);
				String str4 = this.activity.h;
				int j = AddressEditActivity.p(this.activity);
				String str5 = this.activity.i;
				String str6 = this.activity.j;
				String str7 = this.activity.k;
				localApi2.add_address(str2, str3, i, str4, j, str5, str6, str7,
						AddressEditActivity.h(this.activity));
			} else if (this.activity.e == 2) {
				Api localApi1 = new Api(this.activity.s, this.activity.mApp);
				// The update needs the id of the address being edited, held by e(activity).
				int k = AddressEditActivity.e(this.activity).id;
				String str1 = this.activity.f;
				String str8 = this.activity.g;
				int m = AddressEditActivity.o(this.activity);
				String str9 = this.activity.h;
				int n = AddressEditActivity.p(this.activity);
				String str10 = this.activity.i;
				String str11 = this.activity.j;
				String str12 = this.activity.k;
				localApi1.update_address(k, str1, str8, m, str9, n, str10, str11,
						str12, AddressEditActivity.h(this.activity));
			}
		}
	}
}
