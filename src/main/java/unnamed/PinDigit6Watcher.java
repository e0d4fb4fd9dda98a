/*
 * Moves focus to codeEdit, the sixth and last password box, once the watched field holds exactly
 * one character.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class PinDigit6Watcher implements TextWatcher {
    final UserWithdarActivity activity;

    public PinDigit6Watcher(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(final Editable editable) {
        // This is the last forward step. The confirm handler later reads codeEdit and also hides
        // the keyboard from it.
        if (editable.toString().length() == 1) {
            this.activity.codeEdit.setFocusableInTouchMode(true);
            // Setting focusability first keeps requestFocus from being refused on a non-focusable
            // view.
            this.activity.codeEdit.setFocusable(true);
            this.activity.codeEdit.requestFocus();
        }
    }

    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
