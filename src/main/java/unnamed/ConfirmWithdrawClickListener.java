/*
 * Confirm handler for the password panel. It joins the six boxes and rejects anything that is not
 * exactly six characters, showing a fixed message. Otherwise it hides the keyboard, shows a
 * loading overlay, sends the withdrawal request and hides the panel. The request carries the
 * amount, the selected card's fields and the password, and its result arrives in withdrawCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class ConfirmWithdrawClickListener implements View.OnClickListener {
    final UserWithdarActivity activity;

    public ConfirmWithdrawClickListener(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        // the six single-character fields together form the payment password
        final String digit1 = this.activity.accountEdit.getText().toString().trim();
        final String digit2 = this.activity.nameEdit.getText().toString().trim();
        final String digit3 = this.activity.phoneEdit.getText().toString().trim();
        final String digit4 = this.activity.amountEdit.getText().toString().trim();
        final String digit5 = this.activity.remarkEdit.getText().toString().trim();
        final String digit6 = this.activity.codeEdit.getText().toString().trim();
        // The password is kept in the selectedBank field. Concatenation never yields null, so only
        // the length check decides. Example: five filled boxes give length 5, and only the message
        // appears.
        this.activity.selectedBank = digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
        if (this.activity.selectedBank != null && this.activity.selectedBank.length() != 6) {
            this.activity.showMessage("\u8bf7\u5148\u8f93\u51656\u4f4d\u652f\u4ed8\u5bc6\u7801");
        } else {
            this.activity.hideSoftInput(this.activity.codeEdit);
            this.activity.showLoadingLayout("\u6b63\u5728\u63d0\u4ea4...");
            // Relies on balance and selectedCard having been set by the submit handler before the
            // panel was shown; a null selectedCard throws here.
            new Api(this.activity.withdrawCallBack, this.activity.mApp).encashment(this.activity.balance, this.activity.selectedCard.bank_id, this.activity.selectedCard.bank_name, this.activity.selectedCard.no, this.activity.selectedCard.real_name, this.activity.selectedBank);
            this.activity.cardLayout.setVisibility(View.GONE);
        }
    }
}
