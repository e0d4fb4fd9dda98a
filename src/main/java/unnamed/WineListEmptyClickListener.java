/*
 * Click handler for WineList's empty-state view; its onClick does nothing, so a tap has no effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.WineList;

public final class WineListEmptyClickListener implements View.OnClickListener {
    final WineList wineList;

    public WineListEmptyClickListener(WineList wineList) {
        this.wineList = wineList;
    }

    @Override
    public final void onClick(View v) {
    }
}
