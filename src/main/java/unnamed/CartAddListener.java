/*
 * Handles a tap on the add-to-cart control. When style data is present, it joins the chosen option
 * of each style category into an underscore-separated key. It finds the standard with that key,
 * checks its stock and records its id on the activity. It then reads the cart database and either
 * raises the quantity of a row for this goods and standard, or inserts a new row, within the
 * purchase limit. It shares styleCategories, selectedStyleIds, standards, selectedStandardId and
 * cartItems with GoodsView2Activity, and finishes by showing the quantity layout and sending a
 * broadcast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.goods.GoodsView2Activity;

import java.util.Iterator;

/**
 * 购物车添加
 */
public final class CartAddListener implements OnClickListener
{
	final GoodsView2Activity activity;
	public CartAddListener(GoodsView2Activity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		if(activity.styleCategories == null  && activity.standards == null)
		{
		//不处理
		}else{
			// There is one slot per style category, in the same order as styleCategories, so the
			// joined key follows the category order and not the map's iteration order.
			int[] styleCategoryIds = new int[activity.styleCategories.size()];//与后台规格分类大小一致
			// Every category needs a selection: the map of selections must be non-empty and hold
			// exactly as many entries as there are categories, otherwise a message is shown and
			// nothing is added.
			if(activity.styleCategories.size() != activity.selectedStyleIds.size() || activity.selectedStyleIds.size() <= 0 || activity.styleCategories.size() <= 0)
			{
				activity.showMessage("\u8bf7\u5148\u9009\u62e9\u89c4\u683c\uff01");
				return;
				
			}else
			{
				// selectedStyleIds maps a category id to the chosen option id, and each value
				// lands in the slot of the category with that id; a slot with no matching key
				// stays 0.
				Iterator keyIterator = activity.selectedStyleIds.keySet().iterator();
				while (keyIterator.hasNext()) {
					int key = (Integer) keyIterator.next();
					for(int i = 0; i < activity.styleCategories.size(); i++)
					{
						if(activity.styleCategories.get(i).id == key)
						{
							styleCategoryIds[i] = activity.selectedStyleIds.get(key);
						}
					}
				}
			}
			
			// Every id except the last is followed by "_", so ids {12, 7, 30} give "12_7_30".
			String resultStr ="";//转化成字符串后的最终id
			for (int j = 0; j < styleCategoryIds.length; j++) {
				if(j < styleCategoryIds.length - 1)
				{
					resultStr  += styleCategoryIds[j]+ "_";
				}else if(j == styleCategoryIds.length - 1)
				{
					resultStr  += styleCategoryIds[j];
				}
			}
			
			// This looks for the standard whose style_id equals the key; with store 0 a sold-out
			// message stops the add, and if no standard matches, selectedStandardId keeps its
			// earlier value.
			for(int z = 0; z < activity.standards.size(); z++)
			{
				if(resultStr.equals(activity.standards.get(z).style_id))
				{
					if(0 == activity.standards.get(z).store)//库存判断
					{
						activity.showMessage(activity.standards.get(z).name + " \u8be5\u89c4\u683c\u5546\u54c1\u5df2\u552e\u5b8c\uff01\u8bf7\u91cd\u65b0\u9009\u62e9");
						
						return;
					}else
					{
						activity.selectedStandardId = activity.standards.get(z).id;
					}
					
				}
				
			}
			
		}
		
		
		// The cart rows are reloaded from the database, and count is what getCount gives for this
		// goods id, checked against purchase_num.
		DBCart cart = new DBCart(activity.mContext);
		//读取购物车的记录
		activity.cartItems = cart.getItems();
		//判断购物车是否已存在了该商品，以及数量是否超出限定的数量
		int count = activity.getCount(activity.cartItems, GoodsView2Activity.getGoodsInfo(activity).id);
		if(activity.cartItems.size() > 0){
			boolean inCart = false;
			// For each row of this goods, a row with the same standard goes up by one when
			// purchase_num is 0 or count is below it, and a row of another standard blocks only
			// once the limit is reached; e.g. purchase_num 3 and count 3 show a message and
			// return.
			for(int i = 0; i< activity.cartItems.size(); i++) {
				if(GoodsView2Activity.getGoodsInfo(activity).id == activity.cartItems.get(i).shop_id)
				{
					//判断标准id是否与已添加的标准id相同
					if(activity.selectedStandardId == activity.cartItems.get(i).standard_id)
					{
						inCart = true;
						if(GoodsView2Activity.getGoodsInfo(activity).purchase_num == 0 ||count < GoodsView2Activity.getGoodsInfo(activity).purchase_num)
							cart.update(activity.cartItems.get(i).shop_id, activity.cartItems.get(i).number + 1, activity.cartItems.get(i).standard_id, 0);
						else
						{
							activity.showMessage("\u8d85\u51fa\u8be5\u5546\u54c1\u7684\u9650\u8d2d\u6570\u91cf\uff01");
							return;
						}
							
					}
					else
					{
						if(GoodsView2Activity.getGoodsInfo(activity).purchase_num != 0 && count >= GoodsView2Activity.getGoodsInfo(activity).purchase_num)
						{
							activity.showMessage("\u8d85\u51fa\u8be5\u5546\u54c1\u7684\u9650\u8d2d\u6570\u91cf\uff01");
							return;
						}
					}
					
				}
			}
			// A new row only when no row of this goods and standard was raised above.
			if(!inCart)
				cart.newItem(GoodsView2Activity.getGoodsInfo(activity).id, 1, activity.selectedStandardId, GoodsView2Activity.getGoodsInfo(activity).purchase_num);
		}else{
			// With an empty cart a row with quantity 1 is inserted and no limit is checked.
			cart.newItem(GoodsView2Activity.getGoodsInfo(activity).id, 1, activity.selectedStandardId, GoodsView2Activity.getGoodsInfo(activity).purchase_num);
		}
		activity.quantityLayout.setVisibility(View.VISIBLE);
		
		// The broadcast carries only a fixed action and no extras.
		Intent intent = new Intent();
		intent.setAction("com.selmerix.goods.add");
		activity.sendBroadcast(intent);	
		
	}
}
