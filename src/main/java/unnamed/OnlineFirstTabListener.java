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
	  // Clicking an already selected tab does nothing, so the panels and selectedTab are only
	  // rewritten when the selection actually changes.
	  if (!OnlineActivity.getFirstTab(activity).isSelected())
	  {
	    OnlineActivity.getFirstTab(activity).setSelected(true);
	    OnlineActivity.getSecondTab(activity).setSelected(false);
	    OnlineActivity.getThirdTab(activity).setSelected(false);
	    OnlineActivity.getFirstPanel(activity).setVisibility(View.VISIBLE);
	    OnlineActivity.getSecondPanel(activity).setVisibility(View.GONE);
	    OnlineActivity.getThirdPanel(activity).setVisibility(View.GONE);
	    this.activity.selectedTab = 1;
	  }
	}
}
