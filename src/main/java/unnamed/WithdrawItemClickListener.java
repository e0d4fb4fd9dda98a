/*
 * Click handler bound to a WithdarList row; onClick is empty, so a tap starts no screen and
 * changes no state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.WithdarList;

public final class WithdrawItemClickListener implements View.OnClickListener {
    final WithdarList withdrawList;

    public WithdrawItemClickListener(WithdarList withdrawList) {
        this.withdrawList = withdrawList;
    }

    @Override
    public final void onClick(View v) {
    }
}
