/*
 * Click listener holding a PointList whose onClick makes no change to the view or the list.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.PointList;

public final class PointListEmptyClickListener implements View.OnClickListener
{
	final PointList list;
	
	public PointListEmptyClickListener(PointList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{
	}
}
