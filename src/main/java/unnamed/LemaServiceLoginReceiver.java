/*
 * Handles two broadcasts for the service. The first-login action rereads sign_flag, defaulting to
 * true. It shows the notification only when the formatted day of the saved login time differs from
 * today's. The change action rereads the flag, defaulting to false, and either stops and restarts
 * the alarm or only stops it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.LemaService;
import com.selmerix.chuanmei.utils.Validate;

/**
 * Service receiver that posts the daily sign-in reminder and keeps the reminder schedule in step with
 * "sign_flag".
 */
public final class LemaServiceLoginReceiver extends BroadcastReceiver {
    /**
     * The service whose active flag and alarm schedule this receiver updates.
     */
    final LemaService service;

    public LemaServiceLoginReceiver(LemaService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.selmerix.first.login".equalsIgnoreCase(intent.getAction())) {
            service.active = service.app.getPref().getBoolean("sign_flag", true);
            long loginTime = service.app.getPref().getLong("login_time", 0L);
            Validate.timeToString(loginTime / 1000L + "");
            Validate.timeToString(System.currentTimeMillis() / 1000L + "");
            // Milliseconds are divided by 1000 and passed as a decimal string, because the
            // formatter takes seconds. login_time is 0 when no sign-in has been saved.
            String lastLoginDay = Validate.timeToString(loginTime / 1000L + "");
            String today = Validate.timeToString(System.currentTimeMillis() / 1000L + "");
            // Remind once per day while today's sign-in is still open
            if ((service.active) && (!lastLoginDay.equals(today))) {
                LemaService.showNotification(service);
            }
        } else if ("com.selmerix.first.login.change".equalsIgnoreCase(intent.getAction())) {
            // The default here is false, unlike the true used for the first-login action, so an
            // unset flag turns the alarm off.
            service.active = service.app.getPref().getBoolean("sign_flag", false);
            if (service.active) {
                // The alarm is always stopped before it is restarted, so the restart begins from a
                // stopped alarm.
                LemaService.stopAlarm(service);
                LemaService.restartAlarm(service);
            } else {
                LemaService.stopAlarm(service);
            }
        }
    }
}
