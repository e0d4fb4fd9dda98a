package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.TurntableRecordList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fills the turntable record list from a JSON array of TurnType. There is no header row, and
 * "bottom" closes the list.
 */
public final class TurntableRecordCallBack extends CallBack {
    final TurntableRecordList recordList;

    public TurntableRecordCallBack(TurntableRecordList turntableRecordList) {
        this.recordList = turntableRecordList;
    }

    @Override
    public final void onSuccess(String t) {
        ArrayList arrayList = null;
        Gson gson = new Gson();
        Type type = new TurnTypeToken(this).getType();
        try {
            arrayList = (ArrayList) gson.fromJson(t, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Types 1 and 2 clear the existing rows and fall through into 3. Type 3 alone appends.
        switch (this.recordList.actionType) {
            case 1:
            case 2:
                this.recordList.mLVIsList.clear();
                this.recordList.mDataList.clear();
            case 3:
                if (arrayList != null) {
                    // An empty array still adds the "bottom" row. No empty view is shown here.
                    this.recordList.mDataList.addAll(arrayList);
                    if (arrayList.size() < 10 && arrayList.size() > 0) {
                        this.recordList.noMoreData = true;
                    }
                    this.recordList.mDataList.add("bottom");
                    break;
                }
                break;
        }
        // A missing reply, or one shorter than mPerpage, turns paging off. A full page turns it on
        // and clears noMoreData.
        if (arrayList == null || arrayList.size() < this.recordList.mPerpage) {
            this.recordList.setMorePage(false);
        } else {
            this.recordList.setMorePage(true);
            this.recordList.noMoreData = false;
        }
        this.recordList.setFinish();
        ((FLActivity) this.recordList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String t) {
        // Shows the failure text as a message.
        this.recordList.showMessage(t);
        this.recordList.setFinish();
        ((FLActivity) this.recordList.mActivity).dismissLoadingLayout();
    }
}
