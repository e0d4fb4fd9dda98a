package unnamed;

import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.utils.MSDateUtils;
import com.zalritor.utils.CountDownType;

public final class EventCountDownType extends CountDownType {
    final TabEventList eventList;

    public EventCountDownType(TabEventList tabEventList) {
        this.eventList = tabEventList;
    }

    @Override
    public final String onTickString(long l) {
        // Integer division by 1000 drops the remainder before formatting, e.g. 90500 becomes 90.
        return MSDateUtils.formatDiffDate2(l / 1000);
    }
}
