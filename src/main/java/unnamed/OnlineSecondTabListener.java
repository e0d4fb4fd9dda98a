/*
 * Handles a click on the second of three payment-mode buttons on OnlineActivity. It makes that
 * button the only selected one, shows only the second amount text and sets the activity's
 * categoryId to 2. The activity's views are reached through its static getters.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class OnlineSecondTabListener implements View.OnClickListener {
	final OnlineActivity activity;

	
	public OnlineSecondTabListener(OnlineActivity paramOnlineActivity)
	{
	  this.activity = paramOnlineActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
	  // A click on the button that is already selected is ignored, so categoryId stays 2 and the
	  // views are not touched again.
	  if (!OnlineActivity.getModeTwoButton(activity).isSelected())
	  {
	    OnlineActivity.getModeTwoButton(activity).setSelected(true);
	    OnlineActivity.getModeOneButton(activity).setSelected(false);
	    OnlineActivity.getModeThreeButton(activity).setSelected(false);
	    OnlineActivity.getAmountTextOne(activity).setVisibility(View.GONE);
	    OnlineActivity.getAmountTextTwo(activity).setVisibility(View.VISIBLE);
	    OnlineActivity.getAmountTextThree(activity).setVisibility(View.GONE);
	    this.activity.categoryId = 2;
	  }
	}
}
