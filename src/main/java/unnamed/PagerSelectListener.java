/*
 * Keeps the pager indicator in step with the gallery by passing each selected position to
 * setPagerIndex. It reaches the activity through the owning GoodsInfoCallBack2, and losing the
 * selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;

final class PagerSelectListener implements OnItemSelectedListener
{
	final GoodsInfoCallBack2 owner;
	PagerSelectListener(GoodsInfoCallBack2 callBack)
	{
		owner = callBack;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		GoodsViewActivity.getPagerIndicator(this.owner.activity).setPagerIndex(position);
	}
	
	public void onNothingSelected(AdapterView<?> parent) {}
}
