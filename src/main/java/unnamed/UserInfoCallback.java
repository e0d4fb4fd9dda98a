/*
 * Handles the user-info API response for the profile tab. On success, the JSON is parsed into a
 * UserInfo stored on the tab and the name, UID and balance texts are filled. The avatar is then
 * loaded from its URL through AvatarLoadCallback, or set to a default image. On failure, a tips
 * layout offers a retry through RetryUserInfoClickListener.
 */
package unnamed;

import android.view.View;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;

public final class UserInfoCallback extends CallBack {
    final TabMyActivity activity;

    public UserInfoCallback(TabMyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String info) {
        Gson gson = new Gson();

        // A malformed body is only logged; the loading layout is still dismissed and the scroll
        // view shown, with whatever texts were set before.
        try {
            TabMyActivity.setUserInfo(activity, (UserInfo) gson.fromJson(info,
                    UserInfo.class));
            TabMyActivity.getNameText(activity).setText(TabMyActivity.getUserInfo(activity).nick);
            TabMyActivity.getLevelText(activity).setText("UID：" + TabMyActivity.getUserInfo(activity).uid);
            TabMyActivity.getBalanceText(activity).setText("余额：" + TabMyActivity.getUserInfo(activity).money
                    + "元   积分：" + TabMyActivity.getUserInfo(activity).point);

            // TextUtils.isEmpty covers both null and empty, so either case falls back to the
            // default picture loaded through Picasso with an empty URL.
            if (!TextUtils.isEmpty((TabMyActivity.getUserInfo(activity)).avatar)) {
                // Density is read now so that the callback can scale the avatar's corner radius
                // once the bitmap arrives.
                float density = activity.getMetricsDensity();
                String mUrl = TabMyActivity.getUserInfo(activity).avatar;
                AsyncImageUtils.loadUrlDrawable(activity.mContext, mUrl,
                        new AvatarLoadCallback(UserInfoCallback.this, density));
            } else {
                AsyncImageUtils.setImagePicasso(activity.mContext,
                        TabMyActivity.getAvatarView(activity),
                        "", 2130837596);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // This runs on every success, parsed or not, so the loading layout never stays up after a
        // response.
        activity.dismissLoadingLayout();
        TabMyActivity.getScrollView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String t) {
        super.onFailure(t);
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用",
                "重试", new RetryUserInfoClickListener(UserInfoCallback.this));
    }
}
