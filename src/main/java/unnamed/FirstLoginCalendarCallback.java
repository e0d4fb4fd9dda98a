/*
 * Builds the sign-in calendar from a network reply. The JSON is parsed into a list of sign records
 * and stored on the activity. A calendar adapter is then built from the activity's year, month and
 * day and attached to the calendar grid. A failed request only shows its message.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.FirstLoginActivity;
import com.selmerix.chuanmei.widget.CalendarAdapter;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FirstLoginCalendarCallback extends CallBack {
    final FirstLoginActivity activity;

    public FirstLoginCalendarCallback(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        super.onFailure(message);
        activity.showMessage(message);
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        // The subclassed type token keeps the generic element type, so Gson builds SignRecord
        // objects instead of generic maps.
        Type type = new SignRecordListType(this).getType();
        try {
            activity.signRecords = ((ArrayList) gson.fromJson(json, type));
            // Gson returns null for an empty reply, and the grid then keeps whatever adapter it
            // already had.
            if (activity.signRecords != null) {
                FirstLoginActivity.setCalendarAdapter(activity, new CalendarAdapter(activity.mContext, activity.getResources(), FirstLoginActivity.getYear(activity), FirstLoginActivity.getMonth(activity), FirstLoginActivity.getDay(activity), activity.signRecords));
                activity.calendarGrid.setAdapter(FirstLoginActivity.getCalendarAdapter(activity));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // This runs after a parse error too, so the loading layout is always hidden and the scroll
        // view shown once a reply is received.
        activity.dismissLoadingLayout();
        activity.scrollView.setVisibility(View.VISIBLE);
    }
}
