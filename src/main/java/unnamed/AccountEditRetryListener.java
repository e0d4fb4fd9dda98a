/*
 * Retry action for a failed profile load. It resets the loading layer with a fresh message and
 * requests the user info again, with the reply going to userInfoCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class AccountEditRetryListener implements View.OnClickListener {
    final AccountEditInfoCallBack parent;

    AccountEditRetryListener(final AccountEditInfoCallBack parent)
    {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(final View v)
    {
        parent.activity.dismissLoadingLayout();
        parent.activity.showLoadingLayout("努力加载中...");
        new Api(parent.activity.userInfoCallBack, parent.activity.mApp).get_userInfo();
    }
}
