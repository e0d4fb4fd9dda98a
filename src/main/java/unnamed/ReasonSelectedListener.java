/*
 * Spinner listener that, for the chosen position, shows that reason's text in the status view and
 * stores its id in activity.selectedReason, which CancelBackListener sends with the cancel
 * request.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.order.CancelActivity;

/**
 * 选择取消原因
 */
public final class ReasonSelectedListener implements AdapterView.OnItemSelectedListener {
    final CancelActivity activity;

    public ReasonSelectedListener(CancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adviseList, the same list the spinner's adapter was built from.
        CancelActivity.getStatusText(activity).setText(activity.adviseList.get(position).toString());
        activity.selectedReason = activity.adviseList.get(position).id;
    }

    /**
     * Losing the selection keeps the last chosen reason.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
