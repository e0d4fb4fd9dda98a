/*
 * Opens the detail screen for one GoodsListType item shown in a CountryList. The list's mActivity
 * both builds and starts the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.CountryList;
import com.selmerix.chuanmei.type.GoodsListType;

public final class CountryListItemClickListener implements
android.view.View.OnClickListener {
	private final GoodsListType type;
	final CountryList list;
	
	public CountryListItemClickListener( CountryList list, GoodsListType type) { 
		this.list = list;
		this.type = type;
	} 
	
	
	public final void onClick(View view) {
		
		// type 1 opens GoodsPromotionActivity with id, title and promotion_link. type 2 opens
		// GoodsViewActivity with only the id. Any other type opens nothing.
		if(type.type==1)
		{
			Intent intent1 = new Intent();
			// The item's id is sent as goods_id here, whereas the EventGoods item listeners send
			// shop_id.
			intent1.putExtra("goods_id", type.id);
			intent1.putExtra("title", type.title);
			intent1.putExtra("url", type.promotion_link);			
			intent1.setClass(list.mActivity, GoodsPromotionActivity.class);			
			list.mActivity.startActivity(intent1);		
		}else if(type.type==2)
		{
			Intent intent1 = new Intent();
			intent1.putExtra("goods_id", type.id);			
			intent1.setClass(list.mActivity, GoodsViewActivity.class);			
			list.mActivity.startActivity(intent1);		
		}
	
	}
}
