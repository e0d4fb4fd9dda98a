/*
 * Click listener holding a PakeageList whose onClick makes no change to the view or the list.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.PakeageList;

public final class PackageListEmptyClickListener implements View.OnClickListener
{
	final PakeageList list;
	
	public PackageListEmptyClickListener(PakeageList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{

	}
}
