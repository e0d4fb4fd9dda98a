package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabhomeList;

public final class HomeTagClickListener implements View.OnClickListener {
    final TabhomeList homeList;

    public HomeTagClickListener(TabhomeList tabhomeList) {
        this.homeList = tabhomeList;
    }

    /**
     * The view's tag must hold an Integer, or the cast throws.
     */
    @Override
    public final void onClick(View v) {
        ((Integer) v.getTag()).intValue();
    }
}
