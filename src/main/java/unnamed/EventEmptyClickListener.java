package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TabEventList;

/**
 * Click handler for the event list's empty view. Its onClick has no effect.
 */
public final class EventEmptyClickListener implements View.OnClickListener {
    final TabEventList eventList;

    public EventEmptyClickListener(TabEventList tabEventList) {
        this.eventList = tabEventList;
    }

    @Override
    public final void onClick(View v) {
    }
}
