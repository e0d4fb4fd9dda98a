/*
 * Callback for the bank-card list request. On success, Gson parses the JSON into a card list,
 * which is stored on the withdrawal activity and passed to setBanks; the content is then revealed
 * and the loading overlay dismissed. On failure, the error text is shown and the overlay
 * dismissed.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.UserWithdarActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class BankListCallBack extends CallBack {
    final UserWithdarActivity activity;

    public BankListCallBack(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onSuccess(final String json) {
        final String tag = this.activity.TAG;
        final Gson gson = new Gson();
        // The TypeToken subclass keeps the generic ArrayList<Card> type, so Gson builds Card
        // elements rather than untyped maps.
        final Type type = new BankListTypeToken(this).getType();
        try {
            this.activity.cards = (ArrayList) gson.fromJson(json, type);
            this.activity.setBanks(this.activity.cards);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        this.activity.scrollView.setVisibility(View.VISIBLE);
        ((FLActivity) this.activity.mActivity).dismissLoadingLayout();
    }

    public final void onFailure(final String error) {
        final String tag = this.activity.TAG;
        this.activity.showMessage(error);
        ((FLActivity) this.activity.mActivity).dismissLoadingLayout();
    }
}
