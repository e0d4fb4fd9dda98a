/*
 * Handles a tap on the coupon claim area. Based on login state and the loaded couponDetail, it
 * sends the user to sign in, claims directly, shares first, or opens the coupon list; claim
 * results arrive in the activity's infoCallBack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.user.CouponsListActivity;

import java.io.PrintStream;

/**
 * 分享后可以领取优惠券，已经领取的优惠券可以直接转入到优惠券列表页面
 */
public final class CouponsContainerClick implements View.OnClickListener {

    final CouponsViewActivity activity;

    public CouponsContainerClick(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Relies on couponDetail already being loaded. status_coupon 0 means claimable, 1 means
        // already claimed, and any other value does nothing.
        if (activity.mApp.isLogged()) {

            // 1、已经登录
            if (activity.couponDetail.status_coupon == 0) {

                // 1.1、可以领取，完成优惠券领取业务

                // 1.2、判断是否需要完成什么样的任务，以实现优惠券领取
                if (activity.couponDetail.requirement != 3) {
                    // 不需要首先进行任务处理（免费领取、积分领取），直接完成物品领取
                    activity.showLoadingLayout("正在领取优惠券");

                    // Any requirement other than 3, such as 1 or 2, claims at once here;
                    // requirement 3 calls share() instead.
                    Api api = new Api(activity.infoCallBack, activity.mApp);
                    api.get_coupon(activity.couponDetail.id);

                    // The claim area stays disabled until infoCallBack's onSuccess or onFailure
                    // turns it back on, so a second claim can't start while the first is pending.
                    CouponsViewActivity.getContainerLayout(activity).setEnabled(false);
                } else {
                    // 需要首先进行物品的分享处理
                    PrintStream out;
                    out = System.out;
                    activity.share();
                }


            } else if (activity.couponDetail.status_coupon == 1) {

                // 1.3、如果已经完成领取了的话，显示我的优惠券列表
                Intent intent = new Intent(activity.mContext, CouponsListActivity.class);
                activity.startActivity(intent);
            }


        } else {

            // 2、先完成登录，完成登录业务
            activity.signin();

        }

    }
}
