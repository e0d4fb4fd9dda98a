/*
 * First step of a withdrawal. It reads the amount and checks it against the account limit and the
 * loaded cards; only when every check passes does it fill the confirmation labels and show the
 * password panel with focus on the first box. Checks stop at the first failure, each showing its
 * own fixed message, and having no cards also opens BankAddActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.user.UserWithdarActivity;
import com.zalritor.utils.MsStringUtils;

public final class WithdrawSubmitClickListener implements View.OnClickListener {
    final UserWithdarActivity activity;

    public WithdrawSubmitClickListener(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        // The typed amount is kept in balance, which the confirm handler later sends unchanged.
        // money is the upper limit it is compared with.
        this.activity.balance = this.activity.cardEdit.getText().toString();
        if (this.activity.balance.length() == 0) {
            this.activity.showMessage("\u8bf7\u586b\u5199\u63d0\u73b0\u91d1\u989d");
        } else if (MsStringUtils.str2double(this.activity.balance) == 0.0) {
            this.activity.showMessage("\u586b\u5199\u7684\u91d1\u989d\u8981\u5927\u4e8e0");
        } else if (MsStringUtils.str2double(this.activity.balance) > MsStringUtils.str2double(this.activity.money)) {
            this.activity.showMessage("\u586b\u5199\u7684\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u8d26\u6237\u4f59\u989d");
        } else if (this.activity.cards.size() == 0) {
            this.activity.showMessage("\u8bf7\u5148\u6dfb\u52a0\u94f6\u884c\u5361");
            this.activity.startActivity(new Intent(this.activity.mContext, BankAddActivity.class));
        } else if (this.activity.selectedCard == null) {
            this.activity.showMessage("\u8bf7\u9009\u62e9\u94f6\u884c\u5361");
        } else {
            this.activity.feeView.setText("\u63d0\u73b0\u91d1\u989d\uff1a" + this.activity.balance);
            // Shows the last four characters of the card number, so "6222001234" gives "1234". A
            // number shorter than four characters makes substring throw.
            this.activity.tipView.setText("\u63d0\u73b0\u94f6\u884c\uff1a" + this.activity.selectedCard.bank_name + " \u5c3e\u53f7\u4e3a" + this.activity.selectedCard.no.substring(this.activity.selectedCard.no.length() - 4, this.activity.selectedCard.no.length()));
            this.activity.accountEdit.setFocusableInTouchMode(true);
            this.activity.accountEdit.setFocusable(true);
            // Focus goes to the first box, and the PinDigit watchers then carry it forward one box
            // per character.
            this.activity.accountEdit.requestFocus();
            this.activity.cardLayout.setVisibility(View.VISIBLE);
        }
    }
}
