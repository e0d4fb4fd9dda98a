package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

/**
 * Click handler that raises one cart line's quantity by one, within the stock count and the
 * per-item purchase limit.
 */
public final class CartIncreaseListener implements View.OnClickListener {
    final TabCartList cartList;
    private final CartType item;

    public CartIncreaseListener(TabCartList tabCartList, CartType cartType) {
        this.cartList = tabCartList;
        this.item = cartType;
    }

    @Override
    public final void onClick(View v) {
        int num = this.item.number;
        // Only below stock; at or above it the "max stock" message shows instead.
        if (num < this.item.store) {
            int all_num = this.cartList.getCount(this.cartList.checkedItems, this.item.shop_id);
            for (int z = 0; z < this.cartList.checkedItems.size(); z++) {
                if (this.cartList.checkedItems.get(z).shop_id == this.item.shop_id) {
                    // A purchase_num of 0 skips the limit check; otherwise the checked total for
                    // this shop_id must stay below it.
                    if (this.item.purchase_num != 0 & all_num >= this.item.purchase_num) {
                        this.cartList.showMessage("超出该商品的限购数量！");
                        return;
                    }
                    this.cartList.cartDb.update(this.item.shop_id, num + 1, this.item.standard_id, 0);
                }
            }
            this.cartList.refreshStart();
            return;
        }
        this.cartList.showMessage("已是最大库存量！");
    }
}
