package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.TurntableRecordList;

/**
 * Click handler for the turntable record list's empty view. Its onClick has no effect.
 */
public final class TurntableRecordEmptyClickListener implements View.OnClickListener {
    final TurntableRecordList recordList;

    public TurntableRecordEmptyClickListener(TurntableRecordList turntableRecordList) {
        this.recordList = turntableRecordList;
    }

    @Override
    public final void onClick(View v) {
    }
}
