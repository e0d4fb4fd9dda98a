/*
 * Renders a coupon detail reply. It parses the JSON into the activity's couponDetail, then fills
 * the title, banner, text fields, favourite selection, countdown and claim area, and stores the
 * raw reply in browsing history. The claim, favourite and share handlers read couponDetail
 * afterwards, so it must be set before they run. On failure a tips layout appears whose retry
 * button asks for the detail again via CouponViewRetryListener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;


/**
 * 获取优惠券信息成功进行时间响应
 */
public final class CouponsDetailCallBack extends CallBack {

    /**
     * The activity whose views and couponDetail this callback updates; the retry listener reads it
     * too.
     */
    final CouponsViewActivity activity;

    public CouponsDetailCallBack(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String content) {


        // 获取优惠券详细信息，并进行显示

        Gson gson = new Gson();

        // Only JsonSyntaxException is caught. When it occurs the page keeps what it showed before
        // and history isn't written, but the buttons, loading layout and scroll view below are
        // still updated.
        try {

            // 活动详细信息
            activity.couponDetail = gson.fromJson(content, HotRecommendType.class);
            CouponsViewActivity.getTitleView(activity).setText(activity.couponDetail.title);


            // 获取屏幕宽度
            int width = activity.getWidth();
            String widthLog = "width----------" + width;
            // The bottom layout keeps a 320:136 ratio using integer math. For example, width 720
            // gives 720*136/320 = 306 pixels high, and width 1080 gives 459.
            android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.FILL_PARENT, width * 136 / 320);
            CouponsViewActivity.getBottomLayout(activity).setLayoutParams(param);


            AsyncImageUtils.setImagePicasso(
                    activity.mContext,
                    CouponsViewActivity.getPictureView(activity),
                    activity.couponDetail.picture,
                    2130837597,
                    528, 224);

            CouponsViewActivity.getLimitView(activity).setText(activity.couponDetail.title);
            CouponsViewActivity.getShopView(activity).setText(activity.couponDetail.tag);

            CouponsViewActivity.getUsageView(activity).setText(activity.couponDetail.intro);

            // flag 0 leaves the next button unselected and any other value selects it;
            // CouponsNextClick reads this selection to choose the collect value it sends.
            if (activity.couponDetail.flag == 0) {
                CouponsViewActivity.getNextButton(activity).setSelected(false);
            } else {
                CouponsViewActivity.getNextButton(activity).setSelected(true);
            }

            // 活动结束时间晚于当前时间时表示当前活动正在进行，需要对剩余时间进行倒数
            Long now = System.currentTimeMillis() / 1000;
            Long endTime = (long) activity.couponDetail.end_time;
            if (endTime > now) {
                endTime = endTime - now;

                CouponsViewActivity.getTearDownView(activity).StartTearDown(endTime);

            } else {
                CouponsViewActivity.getTearDownView(activity).setText("活动已结束");
            }

            // status_coupon 0 means not yet claimed; every other value is shown as claimed in the
            // else branch.
            if (activity.couponDetail.status_coupon == 0) {

                // With zero coupons left, the claim area is disabled and shows the sold-out text,
                // whatever the requirement.
                if (activity.couponDetail.coupon_num == 0) {

                    CouponsViewActivity.getContainerLayout(activity).setEnabled(false);
                    CouponsViewActivity.getContainerLayout(activity).setBackgroundResource(2130837522);

                    CouponsViewActivity.getValidView(activity).setText("（下次请趁早）");
                    CouponsViewActivity.getPriceView(activity).setText("优惠券已领完");

                    CouponsViewActivity.getPriceView(activity).setTextColor(activity.getResources().getColor(2131034136));
                    CouponsViewActivity.getValidView(activity).setTextColor(activity.getResources().getColor(2131034136));

                } else {

                    // requirement picks the label: 1 is free, 2 uses couponDetail.point, 3 is
                    // share. Each case re-enables the area and shows the remaining count, e.g.
                    // coupon_num 5 gives （剩余5张）. Any other value matches no case and leaves the
                    // area as it was.
                    switch (activity.couponDetail.requirement) {
                        case 1: {
                            // 免费领取
                            CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
                            CouponsViewActivity.getValidView(activity).setText("（剩余" + activity.couponDetail.coupon_num + "张）");
                            CouponsViewActivity.getPriceView(activity).setText("免费领取优惠券");
                            CouponsViewActivity.getPriceView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getValidView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getContainerLayout(activity).setBackgroundResource(2130837540);
                        }
                        break;
                        case 2: {
                            // 积分领取
                            CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
                            CouponsViewActivity.getValidView(activity).setText("（剩余" + activity.couponDetail.coupon_num + "张）");
                            CouponsViewActivity.getPriceView(activity).setText(activity.couponDetail.point + "积分兑换优惠券");
                            CouponsViewActivity.getPriceView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getValidView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getContainerLayout(activity).setBackgroundResource(2130837540);
                        }
                        break;
                        case 3: {
                            // 分享领取
                            CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
                            CouponsViewActivity.getValidView(activity).setText("（剩余" + activity.couponDetail.coupon_num + "张）");
                            CouponsViewActivity.getPriceView(activity).setText("分享后领取优惠券");
                            CouponsViewActivity.getPriceView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getValidView(activity).setTextColor(activity.getResources().getColor(2131034138));
                            CouponsViewActivity.getContainerLayout(activity).setBackgroundResource(2130837540);
                        }
                        break;
                    }

                }

            } else {
                // 已经被领取状态
                CouponsViewActivity.getContainerLayout(activity).setEnabled(true);
                // The area stays enabled so a tap reaches CouponsContainerClick, which opens the
                // coupon list when status_coupon is 1.
                CouponsViewActivity.getValidView(activity).setText("（查看我的优惠券）");
                CouponsViewActivity.getPriceView(activity).setText("优惠券已领取");
                CouponsViewActivity.getContainerLayout(activity).setBackgroundResource(2130837514);
            }

            // 保存浏览历史记录
            DBHistory db = new DBHistory(activity.mContext);
            // This runs only after every view update above has succeeded. The key is the id as a
            // string, e.g. id 42 gives "42", and the value is the raw JSON reply.
            db.newItem(String.valueOf(activity.couponDetail.id), content);


        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        // Runs after the try whether or not the JSON parsed, together with hiding the loading
        // layout and showing the scroll view.
        CouponsViewActivity.getBackButton(activity).setEnabled(true);
        CouponsViewActivity.getNextButton(activity).setEnabled(true);


        activity.dismissLoadingLayout();
        CouponsViewActivity.getScrollView(activity).setVisibility(View.VISIBLE);

    }

    @Override
    public final void onFailure(String content) {
        super.onFailure(content);
        // The retry listener is given this callback so it can reach the activity; the failure text
        // in content isn't displayed.
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new CouponViewRetryListener(this));
    }
}
