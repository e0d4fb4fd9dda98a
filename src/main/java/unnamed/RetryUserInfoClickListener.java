/*
 * Retry button for a failed user-info request. It swaps the error tips for the loading layout and
 * requests the user info again, with the tab's callBack receiving the response.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class RetryUserInfoClickListener implements View.OnClickListener {
    final UserInfoCallback owner;

    RetryUserInfoClickListener(UserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activity.dismissLoadingLayout();
        this.owner.activity.showLoadingLayout("努力加载中...");
        new Api(owner.activity.callBack, owner.activity.mApp).get_userInfo();
    }
}
