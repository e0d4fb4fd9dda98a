/*
 * Click handler that passes the text currently shown in the tab's point text view to the tab's
 * call method as its tel argument.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;

public final class CallClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public CallClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String tel = TabMyActivity.getPointText(activity).getText().toString();
        activity.call(tel);
    }
}
