/*
 * Click handler for a turntable record that opens the award screen matching the record's type,
 * passing the whole TurnType as the "turnType" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.home.TurntableAwardActivity;
import com.selmerix.chuanmei.home.TurntableAwardVirtualActivity;
import com.selmerix.chuanmei.list.TurntableRecordList;
import com.selmerix.chuanmei.type.TurnType;

public final class TurntableAwardClickListener implements View.OnClickListener {
    final TurntableRecordList list;
    private final TurnType turnType;

    public TurntableAwardClickListener(TurntableRecordList list, TurnType turnType) {
        this.list = list;
        this.turnType = turnType;
    }

    @Override
    public final void onClick(View v) {
        Intent mIntent = new Intent();
        // Type 1 opens TurntableAwardActivity and type 4 TurntableAwardVirtualActivity; for any
        // other type no target class is set on the intent.
        if (turnType.type == 1) {
            mIntent.setClass(list.mActivity, TurntableAwardActivity.class);
        } else if (turnType.type == 4) {
            mIntent.setClass(list.mActivity, TurntableAwardVirtualActivity.class);
        }
        mIntent.putExtra("turnType", turnType);
        list.mActivity.startActivity(mIntent);
    }
}
