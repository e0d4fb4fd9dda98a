/*
 * Click listener for an OtherList that reads the clicked view's tag as an Integer, throwing if the
 * tag is null or of another type.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.OtherList;

public final class OtherListTagClickListener implements View.OnClickListener
{
	final OtherList list;
	
	public OtherListTagClickListener(OtherList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{
		((Integer) paramView.getTag()).intValue();
	}
}
