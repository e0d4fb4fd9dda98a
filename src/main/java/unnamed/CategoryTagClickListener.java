/*
 * Click handler for one category tag built by the search callback. It starts a goods list for the
 * tag's text and swaps the tag area out for the results area.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.list.TabGoodsList;

final class CategoryTagClickListener implements View.OnClickListener{
	CategoryTagClickListener(SearchCategoryCallback searchcategorycallback, TextView textview)
	{
		super();
		callback = searchcategorycallback;
		t = textview; 
	}
	
	public final void onClick(View view)
    {
       // The text is read at click time, and the same string is passed as both text arguments of
       // TabGoodsList.
       String tv = t.getText().toString();
        // Each click replaces the activity's goodsList with a new list.
        callback.activity.goodsList = new TabGoodsList(GoodsSearchActivity.getListView(callback.activity), callback.activity, tv, tv);
        GoodsSearchActivity.getContentLayout(callback.activity).setVisibility(View.VISIBLE);
        GoodsSearchActivity.getLoadingLayout(callback.activity).setVisibility(View.GONE);
    }
    
	final SearchCategoryCallback callback;
    private final TextView t;
}
