/*
 * Opens EventGoodsViewActivity for a clicked recommendation, passing the item's id and the list's
 * activityType as "type". The intent target is resolved against list.mContext, but the activity is
 * started from list.mActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.list.OtherList;
import com.selmerix.chuanmei.type.HotRecommendType;

public final class OtherListItemClickListener implements View.OnClickListener
{
	final OtherList list;
	
	private final HotRecommendType type;
	
	public OtherListItemClickListener(OtherList otherList,HotRecommendType type)
	{
		this.list = otherList;
		this.type = type;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent();	
		localIntent.setClass(this.list.mContext, EventGoodsViewActivity.class);
		localIntent.putExtra("id", this.type.id);
		localIntent.putExtra("type", list.activityType);
		this.list.mActivity.startActivity(localIntent);
		
	}
}
