/*
 * On click, opens GoodsListActivity for one ShopCategory, passing its supplier_id, id and title as
 * extras along with a fixed type of 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.CategoryActivity;
import com.selmerix.chuanmei.shop.GoodsListActivity;
import com.selmerix.chuanmei.type.ShopCategory;

/**
 * 用户点击分类，跳转
 */
public final class CategoryItemClickListener implements View.OnClickListener {
	final CategoryActivity activity;
	private final ShopCategory category;
	public CategoryItemClickListener(CategoryActivity categoryactivity, ShopCategory category1) {
		activity = categoryactivity;
		category = category1;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, GoodsListActivity.class);
		// For the extra entry built in CategoryCallBack this sends the activity's categoryId as id
		// and 0 as category_id.
		intent.putExtra("id", category.supplier_id);
		intent.putExtra("type", 3);
		intent.putExtra("category_id", category.id);
		intent.putExtra("title", category.title);
		activity.startActivity(intent);
		return;
	}

}
