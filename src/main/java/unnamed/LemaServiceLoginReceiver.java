package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.LemaService;
import com.selmerix.chuanmei.utils.Validate;

/**
 * Service receiver that does the daily auto sign-in and keeps the reminder schedule in step with
 * "sign_flag".
 */
public final class LemaServiceLoginReceiver extends BroadcastReceiver {
    final LemaService service;

    public LemaServiceLoginReceiver(LemaService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.selmerix.first.login".equalsIgnoreCase(intent.getAction())) {
            // The default is true here but false in the change branch below, so an unset flag
            // behaves differently in each branch.
            service.signFlag = service.app.getPref().getBoolean("sign_flag", true);
            long loginTime = service.app.getPref().getLong("login_time", 0L);
            Validate.timeToString(loginTime / 1000L + "");
            Validate.timeToString(System.currentTimeMillis() / 1000L + "");
            // Times are converted to seconds before formatting. The two calls above compute the
            // same values and discard them.
            String lastLoginDay = Validate.timeToString(loginTime / 1000L + "");
            String today = Validate.timeToString(System.currentTimeMillis() / 1000L + "");
            // Sign in automatically once per day
            if ((service.signFlag) && (!lastLoginDay.equals(today))) {
                LemaService.performDailySign(service);
            }
        } else if ("com.selmerix.first.login.change".equalsIgnoreCase(intent.getAction())) {
            service.signFlag = service.app.getPref().getBoolean("sign_flag", false);
            if (service.signFlag) {
                // The reminder is cancelled before rescheduling so only one stays scheduled.
                LemaService.cancelSignReminder(service);
                LemaService.scheduleSignReminder(service);
            } else {
                LemaService.cancelSignReminder(service);
            }
        }
    }
}
