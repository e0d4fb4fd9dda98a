/*
 * Does nothing when clicked. Attaching it makes a view clickable without any effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.LoadingActivity;

public final class LoadingNoOpClickListener implements View.OnClickListener {
    final LoadingActivity activity;

    public LoadingNoOpClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
