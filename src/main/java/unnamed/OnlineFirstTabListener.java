package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

/**
 * Click handler for the first of three tabs on OnlineActivity; it shows the first panel and hides
 * the other two.
 */
public final class OnlineFirstTabListener implements View.OnClickListener {
	final OnlineActivity activity;

	
	public OnlineFirstTabListener(OnlineActivity paramOnlineActivity)
	{
	  this.activity = paramOnlineActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
	  // Clicking an already selected tab does nothing, so the panels and categoryId are only
	  // rewritten when the selection actually changes.
	  if (!OnlineActivity.getModeOneButton(activity).isSelected())
	  {
	    OnlineActivity.getModeOneButton(activity).setSelected(true);
	    OnlineActivity.getModeTwoButton(activity).setSelected(false);
	    OnlineActivity.getModeThreeButton(activity).setSelected(false);
	    OnlineActivity.getAmountTextOne(activity).setVisibility(View.VISIBLE);
	    OnlineActivity.getAmountTextTwo(activity).setVisibility(View.GONE);
	    OnlineActivity.getAmountTextThree(activity).setVisibility(View.GONE);
	    this.activity.categoryId = 1;
	  }
	}
}
