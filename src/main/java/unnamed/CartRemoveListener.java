package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

/**
 * Click handler with the same effect as CartDeleteListener: removes the entry for shop_id and
 * standard_id.
 */
public final class CartRemoveListener implements View.OnClickListener {
    final TabCartList cartList;
    private final CartType item;

    public CartRemoveListener(TabCartList tabCartList, CartType cartType) {
        this.cartList = tabCartList;
        this.item = cartType;
    }

    @Override
    public final void onClick(View v) {
        this.cartList.delShop(this.item.shop_id, this.item.standard_id);
    }
}
