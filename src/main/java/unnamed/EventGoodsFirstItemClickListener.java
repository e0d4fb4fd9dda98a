/*
 * Opens element 0 of a goods row from an EventGoodsList. The target activity depends on list.index
 * and the item's type, and the item's shop_id travels as the goods_id extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.EventGoodsList;
import com.selmerix.chuanmei.type.GoodsListType;

import java.util.List;

public final class EventGoodsFirstItemClickListener implements
android.view.View.OnClickListener {
	final EventGoodsList list;
	/**
	 * A row of GoodsListType items. Only element 0 is read, unchecked, so an empty list throws
	 * when clicked.
	 */
	private final List goods;
	
	public EventGoodsFirstItemClickListener( EventGoodsList list, List goods) { 
		this.list = list;
		this.goods = goods;
	} 
	
	
	/**
	 * Opens the goods in slot 0 of its row. index 5 always goes to GoodsView2Activity, whatever
	 * the item type.
	 */
	public final void onClick(View view) {
		if(list.index==5){
			Intent intent = new Intent();
			intent.putExtra("goods_id", ((GoodsListType)goods.get(0)).shop_id);	
			intent.setClass(list.mActivity, GoodsView2Activity.class);			
			list.mActivity.startActivity(intent);		
		
		}else if(((GoodsListType)goods.get(0)).type==1)
		{
			Intent intent = new Intent();
			intent.putExtra("goods_id", ((GoodsListType)goods.get(0)).shop_id);
			intent.putExtra("title", ((GoodsListType)goods.get(0)).title);
			intent.putExtra("url", ((GoodsListType)goods.get(0)).promotion_link);			
			intent.setClass(list.mActivity, GoodsPromotionActivity.class);			
			list.mActivity.startActivity(intent);		
		}else if(((GoodsListType)goods.get(0)).type==2)
		{
			Intent intent = new Intent();
			intent.putExtra("goods_id", ((GoodsListType)goods.get(0)).shop_id);				
			intent.setClass(list.mActivity, GoodsViewActivity.class);			
			list.mActivity.startActivity(intent);		
		}
	}
}
