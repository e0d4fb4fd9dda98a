/*
 * Toggles the sign-in reminder on each click. The button's selected state is inverted, a matching
 * message is shown and sign_flag is saved to match the new state. The service is then notified.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;

public final class FirstLoginReminderToggleListener implements View.OnClickListener {
    final FirstLoginActivity activity;

    public FirstLoginReminderToggleListener(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The first flag is set to true on every click, before the toggle.
        activity.mApp.getPref().edit().putBoolean("first", true).commit();
        if (FirstLoginActivity.getSignButton(activity).isSelected()) {
            FirstLoginActivity.getSignButton(activity).setSelected(false);
            activity.showMessage("关闭签到提醒");
            activity.mApp.getPref().edit().putBoolean("sign_flag", false).commit();
        } else {
            FirstLoginActivity.getSignButton(activity).setSelected(true);
            activity.showMessage("开启签到提醒");
            activity.mApp.getPref().edit().putBoolean("sign_flag", true).commit();
        }
        // The change broadcast makes the service receiver reread sign_flag and then either restart
        // or stop its reminder alarm.
        Intent intent = new Intent();
        intent.setAction("com.selmerix.first.login.change");
        activity.sendBroadcast(intent);
    }
}
