/*
 * View click handler that forwards every click, whatever the view, to the pager item's chooseCity
 * method.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.widget.LoadingPagerItem;

// 监听选择城市
public final class ChooseCityClickListener implements View.OnClickListener {
    final LoadingPagerItem item;

    public ChooseCityClickListener(LoadingPagerItem item) {
        this.item = item;
    }

    public final void onClick(View view) {
        item.chooseCity();
    }
}
