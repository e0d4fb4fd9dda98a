package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableAwardActivity;

/**
 * 领取大转盘奖品
 * @Description: TurntableAwardActivity类的Listener
 * @File: TurntableAwardSubmitListener.java
 * @Package unnamed
 */
public final class TurntableAwardSubmitListener implements View.OnClickListener {
	final TurntableAwardActivity activity;
	
	public TurntableAwardSubmitListener(TurntableAwardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Awards whose express is 0 skip the address check entirely.
		if (activity.awardTurn.express != 0) {//需要收货地址			
			if (TurntableAwardActivity.getExpressTab(activity).isSelected() && activity.addressId==0) {//手填方式，且收货地址id为0
				activity.showMessage("请填写或选择收货人信息！");
				return;
			}			
		}		
		// When the award needs shipping and manual entry is selected, address id 0 stops the
		// request; otherwise the current selectedMode and addressId go with an empty account string.
		Api api = new Api(activity.awardInfoCallBack, activity.mApp);
		api.do_get_award(activity.awardTurn.id, activity.selectedMode, activity.addressId,"");
	}
}
