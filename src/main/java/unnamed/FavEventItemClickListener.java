/*
 * Opens a detail screen when a favourite-event item is tapped. The target activity depends on the
 * item's numeric type, and the whole item is passed along as the "hotRecommendType" extra. The
 * item is fixed at construction, so each row needs its own listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.type.HotRecommendType;

public final class FavEventItemClickListener implements OnClickListener {
	final FavEventList list;
	private final HotRecommendType type;

	public FavEventItemClickListener(FavEventList list,
			HotRecommendType hotRecommendType) {
		this.list = list;
		type = hotRecommendType;
	}

	@Override
	public final void onClick(View v) {
		// Type 1 opens the goods view, type 2 the coupons view and type 3 the sign-up view. Any
		// other value makes the tap do nothing.
		switch (type.type) {
		case 1:
			Intent rec_list = new Intent();
			rec_list.setClass(list.mActivity, EventGoodsViewActivity.class);
			rec_list.putExtra("hotRecommendType", this.type);
			list.mActivity.startActivity(rec_list);
			break;
		case 2:
			Intent bon_list = new Intent();
			bon_list.setClass(list.mActivity, CouponsViewActivity.class);
			bon_list.putExtra("hotRecommendType", this.type);
			list.mActivity.startActivity(bon_list);
			break;
		case 3:
			Intent sign_list = new Intent();
			sign_list.setClass(list.mActivity, SignUpViewActivity.class);
			sign_list.putExtra("hotRecommendType", this.type);
			list.mActivity.startActivity(sign_list);
			break;

		default:
			break;
		}
	}
}
