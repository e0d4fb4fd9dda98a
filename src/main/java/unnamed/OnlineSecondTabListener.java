package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

/**
 * Click handler for the second of three tabs; it mirrors the first-tab handler with panel two
 * visible.
 */
public final class OnlineSecondTabListener implements View.OnClickListener {
	final OnlineActivity activity;

	
	public OnlineSecondTabListener(OnlineActivity paramOnlineActivity)
	{
	  this.activity = paramOnlineActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
	  // Re-clicking the selected tab is a no-op; otherwise all three tabs and panels are reset so
	  // exactly one stays selected.
	  if (!OnlineActivity.getSecondTab(activity).isSelected())
	  {
	    OnlineActivity.getSecondTab(activity).setSelected(true);
	    OnlineActivity.getFirstTab(activity).setSelected(false);
	    OnlineActivity.getThirdTab(activity).setSelected(false);
	    OnlineActivity.getFirstPanel(activity).setVisibility(View.GONE);
	    OnlineActivity.getSecondPanel(activity).setVisibility(View.VISIBLE);
	    OnlineActivity.getThirdPanel(activity).setVisibility(View.GONE);
	    this.activity.selectedTab = 2;
	  }
	}
}
