package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabGoodsList;

/**
 * Click handler for the goods list's empty view. Its onClick has no effect.
 */
public final class GoodsEmptyClickListener implements View.OnClickListener {
    final TabGoodsList goodsList;

    public GoodsEmptyClickListener(TabGoodsList tabGoodsList) {
        this.goodsList = tabGoodsList;
    }

    @Override
    public final void onClick(View v) {
    }
}
