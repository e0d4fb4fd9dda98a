/*
 * Retry button handler for the country list: replaces any loading layout with a fresh one and
 * repeats weekend_category_list through its owning CountryListCallBack's activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

/**
 * CountryList点击重试
 */
final class CountryRetryListener implements View.OnClickListener {
	final CountryListCallBack owner;
	CountryRetryListener(CountryListCallBack countrylistcallback1) {
		owner = countrylistcallback1;
	}
	public final void onClick(View v) {
		owner.activity.dismissLoadingLayout();
		owner.activity.showLoadingLayout("努力加载……");
		(new Api(owner.activity.callBack, owner.activity.mApp)).weekend_category_list();
	}
}
