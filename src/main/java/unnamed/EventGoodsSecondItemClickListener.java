/*
 * Opens element 1 of a two-item goods row from an EventGoodsList, routed like the first-item
 * listener. list.index 5 opens GoodsView2Activity; otherwise type 1 opens GoodsPromotionActivity
 * and type 2 opens GoodsViewActivity.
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

public final class EventGoodsSecondItemClickListener implements
android.view.View.OnClickListener {
	final EventGoodsList list;
	/**
	 * Needs at least two elements, because only element 1 is read and it is cast unchecked.
	 */
	private final List goods;
	
	public EventGoodsSecondItemClickListener( EventGoodsList list, List goods) { 
		this.list = list;
		this.goods = goods;
	} 
	
	
	public final void onClick(View view) {
		if(list.index==5){
			Intent intent = new Intent();
			// shop_id is sent as goods_id; only the promotion branch adds title and url.
			intent.putExtra("goods_id", ((GoodsListType)goods.get(1)).shop_id);				
			intent.setClass(list.mActivity, GoodsView2Activity.class);			
			list.mActivity.startActivity(intent);		
		
		}else if(((GoodsListType)goods.get(1)).type==1)
		{
			Intent intent = new Intent();
			intent.putExtra("goods_id", ((GoodsListType)goods.get(1)).shop_id);
			intent.putExtra("title", ((GoodsListType)goods.get(1)).title);
			intent.putExtra("url", ((GoodsListType)goods.get(1)).promotion_link);			
			intent.setClass(list.mActivity, GoodsPromotionActivity.class);			
			list.mActivity.startActivity(intent);		
		}else if(((GoodsListType)goods.get(1)).type==2)
		{
			Intent intent = new Intent();
			intent.putExtra("goods_id", ((GoodsListType)goods.get(1)).shop_id);				
			intent.setClass(list.mActivity, GoodsViewActivity.class);			
			list.mActivity.startActivity(intent);		
		}
	}
}
