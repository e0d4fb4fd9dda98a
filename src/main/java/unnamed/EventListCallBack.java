package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fills the event list from a JSON array of HotRecommendType. A parse error is logged and leaves
 * the list null.
 */
public final class EventListCallBack extends CallBack {
    final TabEventList eventList;

    public EventListCallBack(TabEventList tabEventList) {
        this.eventList = tabEventList;
    }

    @Override
    public final void onSuccess(String t) {
        ArrayList arrayList = null;
        Gson gson = new Gson();
        Type type = new EventListTypeToken(this).getType();
        try {
            arrayList = (ArrayList) gson.fromJson(t, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Types 1 and 2 clear the existing rows and fall through into 3. Type 3 alone appends to
        // the rows already shown.
        switch (this.eventList.actionType) {
            case 1:
            case 2:
                this.eventList.mLVIsList.clear();
                this.eventList.mDataList.clear();
            case 3:
                if (arrayList != null) {
                    if (arrayList.size() != 0) {
                        if (this.eventList.searchKey != null) {
                            this.eventList.DissearchEmpty();
                        } else {
                            this.eventList.DisShowEmpty();
                        }
                        this.eventList.mDataList.addAll(arrayList);
                        // Fewer than 10 items marks the last page. An empty reply never does.
                        if (arrayList.size() < 10 && arrayList.size() > 0) {
                            this.eventList.isEnd = true;
                        }
                        this.eventList.mDataList.add("bottom");
                        break;
                    } else if (this.eventList.page == 1) {
                        if (this.eventList.searchKey != null) {
                            this.eventList.showsearchEmpty();
                        } else {
                            this.eventList.showEmpty();
                        }
                        break;
                    }
                }
                break;
        }
        this.eventList.setFinish();
        ((FLActivity) this.eventList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String t) {
        // The search-empty view appears only for searches. The loading layout is dismissed in both
        // cases.
        if (this.eventList.searchKey != null) {
            this.eventList.showsearchEmpty();
        }
        this.eventList.setFinish();
        ((FLActivity) this.eventList.mActivity).dismissLoadingLayout();
    }
}
