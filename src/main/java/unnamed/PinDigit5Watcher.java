/*
 * Watcher that shifts focus to remarkEdit, the fifth password box, once the field it watches holds
 * one character.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class PinDigit5Watcher implements TextWatcher {
    final UserWithdarActivity activity;

    public PinDigit5Watcher(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(final Editable editable) {
        // No action is taken for lengths other than one, so clearing all boxes in WithdrawCallBack
        // does not move focus.
        if (editable.toString().length() == 1) {
            this.activity.remarkEdit.setFocusableInTouchMode(true);
            // requestFocus needs a focusable view, hence the two focus flags are set before it.
            this.activity.remarkEdit.setFocusable(true);
            this.activity.remarkEdit.requestFocus();
        }
    }

    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
