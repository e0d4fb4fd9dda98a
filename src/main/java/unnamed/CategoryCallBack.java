/*
 * Turns a category reply into the list a CategoryActivity shows. onSuccess parses ShopCategory
 * items, puts one extra entry first and passes the list to setCategory, while onFailure only
 * defers to the base CallBack.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.shop.CategoryActivity;
import com.selmerix.chuanmei.type.ShopCategory;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CategoryCallBack extends CallBack {
    final CategoryActivity activity;

    public CategoryCallBack(CategoryActivity categoryactivity) {
        super();
        activity = categoryactivity;
    }

    @Override
    public final void onSuccess(final String json) {
        final Gson gson = new Gson();
        // Gson needs the full generic type from CategoryTypeToken to build ShopCategory elements
        // rather than untyped objects.
        Type type = (new CategoryTypeToken(this)).getType();
        try {
            ArrayList list_category = (ArrayList) gson.fromJson(json, type);
            //增加 "全部商品"
            ShopCategory category = new ShopCategory();
            // The extra entry has id 0 and takes the activity's categoryId as supplier_id;
            // inserted at index 0, a two-item reply becomes three items with this one first.
            category.id = 0;
            category.supplier_id = activity.categoryId;
            category.title = "全部商品";
            list_category.add(0, category);
            activity.setCategory(list_category);
        } catch (JsonSyntaxException e) {
            // On malformed JSON setCategory is not called, so the activity keeps what it showed
            // before.
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
