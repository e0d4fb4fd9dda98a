package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.CartType;

/**
 * Click handler that removes the cart entry matching this item's shop_id and standard_id.
 */
public final class CartDeleteListener implements View.OnClickListener {
    final TabCartList cartList;
    private final CartType item;

    public CartDeleteListener(TabCartList tabCartList, CartType cartType) {
        this.cartList = tabCartList;
        this.item = cartType;
    }

    @Override
    public final void onClick(View v) {
        this.cartList.delShop(this.item.shop_id, this.item.standard_id);
    }
}
