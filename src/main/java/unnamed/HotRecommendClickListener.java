/*
 * Opens the detail screen for a HotRecommendType clicked in an EventCouponList, passing the whole
 * object under the extra "hotRecommendType".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.list.EventCouponList;
import com.selmerix.chuanmei.type.HotRecommendType;

public final class HotRecommendClickListener implements
android.view.View.OnClickListener {
	final EventCouponList list;
	private final HotRecommendType hotRecommend;
	
	public HotRecommendClickListener( EventCouponList list , HotRecommendType hotrecommend) { 
		this.list = list;
		this.hotRecommend=hotrecommend;
	} 
	
	
	public final void onClick(View view) {		
		// As the comment below states, type 1 (package) opens EventGoodsViewActivity, 2 (coupon
		// purchase) opens CouponsViewActivity and 3 (sign-up) opens SignUpViewActivity; any other
		// value opens nothing.
		switch(hotRecommend.type)
		{
//		1：套餐、2：购券、3：报名
		case 1:
			Intent intent = new Intent();
			intent.setClass(list.mActivity, EventGoodsViewActivity.class);
			// Passing the object itself to putExtra compiles only because HotRecommendType is
			// Serializable or Parcelable.
			intent.putExtra("hotRecommendType", hotRecommend);
			list.mActivity.startActivity(intent);
			break;
		case 2:
			Intent intent2 = new Intent();
			intent2.setClass(list.mActivity, CouponsViewActivity.class);
			intent2.putExtra("hotRecommendType", hotRecommend);
			list.mActivity.startActivity(intent2);
			
			break;
		case 3:
			Intent intent3 = new Intent();
			intent3.setClass(list.mActivity, SignUpViewActivity.class);
			intent3.putExtra("hotRecommendType", hotRecommend);
			list.mActivity.startActivity(intent3);
			
			break;
		}
	}
}
