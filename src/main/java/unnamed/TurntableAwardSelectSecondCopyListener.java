package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableAwardActivity;

/**
 * 手填收货人
 * @Description: TurntableAwardActivity类的Listener
 * @File: TurntableAwardSelectSecondCopyListener.java
 * @Package unnamed
 */
public final class TurntableAwardSelectSecondCopyListener implements View.OnClickListener {
	final TurntableAwardActivity activity;
	
	public TurntableAwardSelectSecondCopyListener(TurntableAwardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (!TurntableAwardActivity.getExpressTab(activity).isSelected()) {
			// Selecting one option always deselects the other, keeping exactly one of the pair
			// selected.
			TurntableAwardActivity.getExpressTab(activity).setSelected(true);//手填
			TurntableAwardActivity.getPickupTab(activity).setSelected(false);//自选
			// Mode 2 marks manual entry; it is set only on the transition, so tapping an already
			// selected option leaves selectedMode untouched.
			activity.selectedMode=2;
		}		
	}
}
