/*
 * Adds the goods shown in a GoodsViewActivity to the local cart database when its view is clicked.
 * If the goods have both style categories and standards, the chosen style values are joined in
 * category order into a key, matched against each standard's style_id to set selectedSortId, and
 * the add is refused when that standard's store is 0. The stored cart rows are then read back, a
 * purchase limit is checked against the count getCount returns, and either a matching row's number
 * goes up by one or a new row with number 1 is written. At the end the cart container is shown and
 * a broadcast is sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class AddToCartListener implements android.view.View.OnClickListener {
    final GoodsViewActivity activity;

    public AddToCartListener(GoodsViewActivity goodsviewactivity) {
        super();
        activity = goodsviewactivity;
    }

    public final void onClick(View v) {
        // The specification checks run only when the goods have both style categories and standards.
        // Otherwise the goods are added with the current selectedSortId.
        if (null != activity.styleCategories && null != activity.standards) {
            // index holds one chosen style value per category, so slot i belongs to
            // styleCategories position i.
            int index[] = new int[activity.styleCategories.size()];
        
            // Every category needs a choice: unequal sizes reject a partial selection, and the <=
            // 0 checks reject an empty map or list before any key is built.
            if (activity.styleCategories.size() != activity.selectedStyleIds.size() || activity.selectedStyleIds.size() <= 0 || activity.styleCategories.size() <= 0) {
                activity.showMessage("请先选择规格！");
                
                return;
            }
    
            //按styleCategories的顺序将选中的规格值存入数组
            for (Integer selectedTypeKey : activity.selectedStyleIds.keySet()) {
                for (int i = 0; i < activity.styleCategories.size(); i++) {
                    if (activity.styleCategories.get(i).id == selectedTypeKey.intValue()) {
                        index[i] = activity.selectedStyleIds.get(selectedTypeKey);
                    }
                }
            }
    
            //将选择的组合拼成字符串进行比较,判断是有有对应的商品
            String resultStr = "";
        
            // The values are joined with "_" and no trailing separator, e.g. index {3, 7, 12}
            // gives "3_7_12" and a single value {5} gives "5".
            for (int i = 0; i < index.length; i++) {
                if(i<index.length-1){
                    resultStr+=index[i]+"_";
                }else if(i==index.length-1){
                    resultStr+=index[i]+"";
                }
            }
            
            // There is no break: a sold-out match returns at once, and if several standards share
            // the key the last one in stock sets selectedSortId; with no match selectedSortId
            // keeps its earlier value.
            for (int i = 0; i < activity.standards.size(); i++) {
                if (resultStr.equals(activity.standards.get(i).style_id)) {
                    if(activity.standards.get(i).store==0){
                        activity.showMessage( activity.standards.get(i).name + " 该规格商品已售完！请重新选择");
                        
                        return;
                    }else{
                        activity.selectedSortId = activity.standards.get(i).id;
                    }
                }
            }
        
        }
        
        DBCart db = new DBCart(activity.mContext);
        // The rows are reloaded from the database on every click, so the checks below see what is
        // stored now.
        activity.cartItems = db.getItems();
        
        // count is taken once, before the loop, from all cart rows and this goods id, and every
        // limit check below compares against it.
        int count = activity.getCount(activity.cartItems, GoodsViewActivity.getGoods(activity).id);

        if(activity.cartItems.size()>0){
            boolean inCart = false;
            for (int i = 0; i < activity.cartItems.size(); i++) {
                if (GoodsViewActivity.getGoods(activity).id == activity.cartItems.get(i).shop_id) {

                    // Only a row with the same goods and the same standard is raised; rows of
                    // other standards of the same goods are only used for the limit check.
                    if(activity.selectedSortId == activity.cartItems.get(i).standard_id){
        
                        // 需要验证限购数量
                        if (GoodsViewActivity.getGoods(activity).purchase_num != 0) {
                            if(count>=GoodsViewActivity.getGoods(activity).purchase_num){
                                activity.showMessage("超出该商品的限购数量！");
            
                                return;
                            }
                        }
        
                        // shop_id and standard_id stay the same; only number grows by one.
                        db.update(activity.cartItems.get(i).shop_id, activity.cartItems.get(i).number + 1, activity.cartItems.get(i).standard_id,0);
                        inCart = true;
                    }else{
                        // A row of the same goods but another standard still counts against the
                        // limit, so choosing a new standard cannot bypass it.
                        if (GoodsViewActivity.getGoods(activity).purchase_num != 0) {
                            if(count>=GoodsViewActivity.getGoods(activity).purchase_num){
                                activity.showMessage("超出该商品的限购数量！");
        
                                return;
                            }
                        }
                    }
                }
            }
            // A new row only when no row of this goods and standard was raised above.
            if (!inCart)
                db.newItem(GoodsViewActivity.getGoods(activity).id, 1, activity.selectedSortId,GoodsViewActivity.getGoods(activity).purchase_num);
        }else{
            // With an empty cart no limit is checked and the row is written with number 1 straight
            // away.
            db.newItem(GoodsViewActivity.getGoods(activity).id, 1, activity.selectedSortId,GoodsViewActivity.getGoods(activity).purchase_num);
        }

        // The cart container is shown, and the "com.selmerix.goods.add" broadcast lets listeners
        // refresh after the add.
        activity.cartContainer.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.setAction("com.selmerix.goods.add");
        activity.sendBroadcast(intent);
    }
}
