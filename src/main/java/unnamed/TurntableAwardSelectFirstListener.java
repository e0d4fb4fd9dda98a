/*
 * Switches the award form to the pickup option. Only when the pickup tab is unselected does it
 * select that tab, clear the express tab and set selectedMode to 1, the mode that
 * TurntableAwardSubmitListener later sends.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableAwardActivity;

/**
 * 自选收货人
 * @Description: TurntableAwardActivity类的Listener
 * @File: TurntableAwardSelectFirstListener.java
 * @Package unnamed
 */
public final class TurntableAwardSelectFirstListener implements View.OnClickListener {
	final TurntableAwardActivity activity;
	
	public TurntableAwardSelectFirstListener(TurntableAwardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (!TurntableAwardActivity.getPickupTab(activity).isSelected()) {
			TurntableAwardActivity.getPickupTab(activity).setSelected(true);//自选
			TurntableAwardActivity.getExpressTab(activity).setSelected(false);//手填
			activity.selectedMode=1;
		}		
	}
}
