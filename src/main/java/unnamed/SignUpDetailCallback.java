/*
 * Renders the event detail reply on the sign-up screen. onSuccess parses the JSON into the
 * activity's hotType and fills the title, header image and text views. It then picks a state for
 * the apply panel from the time left, the seat count and status_apply, and sets the favorite
 * button from flag. A parse error is sent to onFailure; otherwise the raw JSON is cached under the
 * event id and the content is revealed.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;

public final class SignUpDetailCallback extends CallBack {

    final SignUpViewActivity activity;

    public SignUpDetailCallback(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            // 活动相关信息
            activity.hotType = gson.fromJson(json, HotRecommendType.class);
            // 设置标题
            SignUpViewActivity.getHeaderTitleView(activity).setText(activity.hotType.title);

            // 列表头图
            int screenWidth = activity.getWidth();
            System.out.println("width----------" + screenWidth);
            // The header height keeps a 136:320 ratio to the screen width, e.g. a 1080 px wide
            // screen gives 1080*136/320 = 459 px after integer truncation; multiplying first keeps
            // small widths from rounding to zero.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, screenWidth * 136 / 320);
            SignUpViewActivity.getRootLayout(activity).setLayoutParams(params);
            AsyncImageUtils.setImagePicasso(activity.mContext,
                    SignUpViewActivity.getCoverImage(activity),
                    activity.hotType.picture, 2130837597);
            // Going by the code, the end-time, price and status views receive title, tag and intro
            // respectively.
            SignUpViewActivity.getEndTimeView(activity).setText(activity.hotType.title);
            SignUpViewActivity.getPriceView(activity).setText(activity.hotType.tag);
            SignUpViewActivity.getStatusView(activity).setText(activity.hotType.intro);

            // 获取当前时间戳
            Long end_time = System.currentTimeMillis() / 1000;
            // Despite the names, end_time holds the current time in seconds and start_time holds
            // the event's end_time, so the test below asks whether the event is still open.
            Long start_time = (long) activity.hotType.end_time;
            if (start_time > end_time) {
                // 计算时间差
                Long time = (start_time - end_time);
                SignUpViewActivity.getTearDownText(activity).StartTearDown(time);
                // Seats count as full when real applications reach num; virtual_num plays no part
                // in this test and is only added to the count shown below.
                if (activity.hotType.apply_num >= activity.hotType.num) {
                    // 报名已满 status_apply: 是否已经提交报名，0：否，1：是
                    if (activity.hotType.status_apply == 0) {
                        // Full and not applied: the panel is disabled so no application can start,
                        // and the texts take the same colour and background resources as the ended
                        // state.
                        SignUpViewActivity.getInfoLayout(activity).setEnabled(false);
                        SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                                2130837522);
                        SignUpViewActivity.getStartTimeView(activity).setText("（下次请趁早）");
                        SignUpViewActivity.getCountView(activity).setText("报名已满");
                        SignUpViewActivity.getCountView(activity).setTextColor(activity.getResources()
                                .getColor(2131034136));
                        SignUpViewActivity.getStartTimeView(activity).setTextColor(activity.getResources()
                                .getColor(2131034136));
                    } else {
                        // For an applicant the panel stays enabled, and the bottom bar shows
                        // apply_money only when money_flag is 1.
                        SignUpViewActivity.getInfoLayout(activity).setEnabled(true);
                        SignUpViewActivity.getStartTimeView(activity).setText("（查看我的报名）");
                        SignUpViewActivity.getCountView(activity).setText("已报名");
                        SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                                2130837514);
                        if (activity.hotType.money_flag == 1) {
                            activity.titleView.setText("￥" + activity.hotType.apply_money);
                            activity.bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.bottomLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (activity.hotType.status_apply == 0) {
                        SignUpViewActivity.getInfoLayout(activity).setEnabled(true);
                        // The shown count adds virtual_num to both sides, e.g. apply_num 3, num 10
                        // and virtual_num 20 show （23/30人）.
                        SignUpViewActivity.getStartTimeView(activity).setText(
                                "（" + (activity.hotType.apply_num + activity.hotType.virtual_num) + "/"
                                        + (activity.hotType.num + activity.hotType.virtual_num) + "人）");
                        // money_flag 1 marks a paid event, which switches the label and shows the
                        // fee in the bottom bar; any other value is treated as free and hides the
                        // bar.
                        if (activity.hotType.money_flag == 1) {
                            SignUpViewActivity.getCountView(activity).setText("付费报名");
                            activity.titleView.setText("￥" + activity.hotType.apply_money);
                            activity.bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            SignUpViewActivity.getCountView(activity).setText("免费报名");
                            activity.bottomLayout.setVisibility(View.GONE);
                        }
                        SignUpViewActivity.getCountView(activity).setTextColor(activity.getResources()
                                .getColor(2131034138));
                        SignUpViewActivity.getStartTimeView(activity).setTextColor(activity.getResources()
                                .getColor(2131034138));
                        SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                                2130837540);
                    } else {
                        // This applied branch repeats the one for a full event, so an applicant
                        // sees the same panel whether seats remain or not.
                        SignUpViewActivity.getInfoLayout(activity).setEnabled(true);
                        SignUpViewActivity.getStartTimeView(activity).setText("（查看我的报名）");
                        SignUpViewActivity.getCountView(activity).setText("已报名");
                        SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                                2130837514);
                        if (activity.hotType.money_flag == 1) {
                            activity.titleView.setText("￥" + activity.hotType.apply_money);
                            activity.bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.bottomLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // The event counts as ended when its end_time is not after now, equality included,
                // and the countdown view gets fixed text instead of a timer.
                SignUpViewActivity.getTearDownText(activity).setText("活动已结束");
                if (activity.hotType.status_apply == 0) {
                    SignUpViewActivity.getInfoLayout(activity).setEnabled(false);
                    SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                            2130837522);
                    SignUpViewActivity.getStartTimeView(activity).setText("（下次请趁早）");
                    SignUpViewActivity.getCountView(activity).setText("活动结束");
                    SignUpViewActivity.getCountView(activity).setTextColor(activity.getResources()
                            .getColor(2131034136));
                    SignUpViewActivity.getStartTimeView(activity).setTextColor(activity.getResources()
                            .getColor(2131034136));
                } else {
                    SignUpViewActivity.getInfoLayout(activity).setEnabled(true);
                    SignUpViewActivity.getStartTimeView(activity).setText("（查看我的报名）");
                    SignUpViewActivity.getCountView(activity).setText("已报名");
                    SignUpViewActivity.getInfoLayout(activity).setBackgroundResource(
                            2130837514);
                    if (activity.hotType.money_flag == 1) {
                        activity.titleView.setText("￥" + activity.hotType.apply_money);
                        activity.bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.bottomLayout.setVisibility(View.GONE);
                    }
                }
            }

            // 此处添加收藏信息
            if (activity.hotType.flag == 0) {
                // flag 0 leaves the favorite button unselected and any other value selects it; the
                // favorite listener reads this selection to choose between remove and add.
                SignUpViewActivity.getRightArrowButton(activity).setSelected(false);
            } else {
                SignUpViewActivity.getRightArrowButton(activity).setSelected(true);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // onFailure receives a fixed message here rather than a network error, so bad data
            // goes through the same retry flow as a failed connection.
            onFailure("加载失败");
            return;
        }

        // 缓存
        DBHistory db = new DBHistory(activity.mContext);
        // The raw JSON string is stored, not the parsed object, keyed by the event id as text,
        // e.g. id 42 is stored under "42".
        db.newItem(String.valueOf(activity.hotType.id), json);

        // Only a reply that parsed is cached and shown; a bad one goes to onFailure above.
        activity.dismissLoadingLayout();
        // The arrow buttons and scroll view become usable only here, after hotType and the views
        // have been filled.
        SignUpViewActivity.getLeftArrowButton(activity).setEnabled(true);
        SignUpViewActivity.getRightArrowButton(activity).setEnabled(true);
        SignUpViewActivity.getScrollView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String error_msg) {
        // The error text is shown as a message before the retry tips; the retry listener keeps
        // this callback to reach the activity again.
        super.onFailure(error_msg);
        activity.showMessage(error_msg);
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试",
                new SignUpRetryListener(this));
    }

}
