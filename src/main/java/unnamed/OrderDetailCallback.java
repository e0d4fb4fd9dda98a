/*
 * Handles the reply to an order detail request and fills OrderViewActivity's views from it.
 * onSuccess parses the JSON into an OrderResponse and stores it with setOrderData, and every later
 * read goes back through getOrderData, so that stored object drives the whole refresh. It fills
 * the summary fields, rebuilds one inflated row per goods entry, then picks status text, button
 * labels and visibilities from order_status and status. After a fill or a parse failure the
 * loading layout is dismissed and the scroll content shown; onFailure instead shows a tips layout
 * whose retry button requests the detail again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.type.GoodsSub;
import com.selmerix.chuanmei.type.OrderResponse;
import com.selmerix.chuanmei.utils.Validate;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;

public final class OrderDetailCallback extends CallBack
{
    /**
     * Activity whose views this callback fills; ReplyClickListener and RetryClickListener reach it
     * through this field.
     */
    final OrderViewActivity activity;

    public OrderDetailCallback(OrderViewActivity orderviewactivity)
    {
        activity = orderviewactivity;
    }

    /**
     * Only JsonSyntaxException is caught here; any other runtime exception thrown while filling
     * views leaves the method before the loading layout is dismissed.
     */
    @Override
    public final void onSuccess(String s)
    {
        Gson gson = new Gson();
        try
        {
            // The parsed object is stored first because every following line reads it back through
            // getOrderData; if fromJson throws, setOrderData is never called and the activity
            // keeps the order data it held before.
            OrderViewActivity.setOrderData(activity, gson.fromJson(s, OrderResponse.class));
            // The title view gets the order number, both price views get pay_money and the
            // discount view gets balance_paid, each with a fixed prefix or suffix.
            OrderViewActivity.getGoodsTitleView(activity).setText(OrderViewActivity.getOrderData(activity).no);
            OrderViewActivity.getGoodsPriceView(activity).setText((new StringBuilder(String.valueOf(OrderViewActivity.getOrderData(activity).pay_money))).append("\u5143").toString());
            OrderViewActivity.getDiscountView(activity).setText((new StringBuilder("\uFFE5")).append(OrderViewActivity.getOrderData(activity).balance_paid).toString());
            OrderViewActivity.getPriceView(activity).setText((new StringBuilder("\uFFE5")).append(OrderViewActivity.getOrderData(activity).pay_money).toString());
            // Payment label chain: a shipping_method equal to this fixed value is shown as is and
            // wins over every check below; otherwise a zero pay amount, then mode_of_payment 1, 2
            // or 3, chooses the label, and any other mode falls back to the same label as the
            // zero-amount case.
            if(OrderViewActivity.getOrderData(activity).shipping_method.equals("\u8D27\u5230\u4ED8\u6B3E"))
                OrderViewActivity.getLogisticsView(activity).setText(OrderViewActivity.getOrderData(activity).shipping_method);
            else
            if(OrderViewActivity.getOrderData(activity).pay_money.equals("0.00") || Double.valueOf(OrderViewActivity.getOrderData(activity).pay_money).doubleValue() == 0.0D)
                OrderViewActivity.getLogisticsView(activity).setText("\u4F59\u989D");
            else
            if(OrderViewActivity.getOrderData(activity).mode_of_payment == 1)
                OrderViewActivity.getLogisticsView(activity).setText("\u652F\u4ED8\u5B9D");
            else
            if(OrderViewActivity.getOrderData(activity).mode_of_payment == 2)
                OrderViewActivity.getLogisticsView(activity).setText("\u5FAE\u4FE1");
            else
            if(OrderViewActivity.getOrderData(activity).mode_of_payment == 3)
                OrderViewActivity.getLogisticsView(activity).setText("\u94F6\u8054");
            else
                OrderViewActivity.getLogisticsView(activity).setText("\u4F59\u989D");
            // Address, name and phone share one text: the address on the first line, then the name
            // and phone separated by two spaces.
            OrderViewActivity.getReceiverNameView(activity).setText((new StringBuilder(String.valueOf(OrderViewActivity.getOrderData(activity).receive_detail))).append("\n").append(OrderViewActivity.getOrderData(activity).receive_name).append("  ").append(OrderViewActivity.getOrderData(activity).receive_tel).toString());
            // Only receive_time_id values 1 to 3 set a label; any other value leaves the view's
            // previous text, which on a reload is the text from the last response.
            if(OrderViewActivity.getOrderData(activity).receive_time_id == 1)
                OrderViewActivity.getReceiverPhoneView(activity).setText("\u6536\u8D27\u65F6\u95F4\u4E0D\u9650");
            else
            if(OrderViewActivity.getOrderData(activity).receive_time_id == 2)
                OrderViewActivity.getReceiverPhoneView(activity).setText("\u53EA\u5728\u5DE5\u4F5C\u65E5\u9001\u8D27");
            else
            if(OrderViewActivity.getOrderData(activity).receive_time_id == 3)
                OrderViewActivity.getReceiverPhoneView(activity).setText("\u53EA\u5728\u53CC\u4F11\u65E5\u3001\u8282\u5047\u65E5\u9001\u8D27");
            // Rows are cleared before rebuilding because this callback runs again on retry and on
            // refresh broadcasts; without it each reload would append a second copy of every goods
            // row.
            OrderViewActivity.getGoodsListLayout(activity).removeAllViews();
            int i = 0;
            // The size is re-read on each pass; an empty shop list adds no rows.
            while(i < OrderViewActivity.getOrderData(activity).shop.size()) 
            {
                GoodsSub goodssub = OrderViewActivity.getOrderData(activity).shop.get(i);
                // Each row is inflated without a parent and attached by addView only at the end of
                // the pass, after its texts and button are set.
                View view = OrderViewActivity.getInflater(activity).inflate(0x7f030078, null);
                TextView textview = (TextView)view.findViewById(0x7f080052);
                TextView textview1 = (TextView)view.findViewById(0x7f080085);
                TextView textview2 = (TextView)view.findViewById(0x7f080024);
                TextView textview3 = (TextView)view.findViewById(0x7f080171);
                Button button = (Button)view.findViewById(0x7f08007d);
                textview2.setText(goodssub.title);
                // The spec line is standard_title, a fixed separator, then standard_name.
                textview1.setText((new StringBuilder(String.valueOf(goodssub.standard_title))).append("\uFF1A").append(goodssub.standard_name).toString());
                // The count goes through a String so setText treats it as text; an int passed
                // straight in would select the resource-id overload instead.
                textview.setText((new StringBuilder(String.valueOf(goodssub.shop_num))).toString());
                textview3.setText((new StringBuilder("\uFFE5")).append(goodssub.shop_price).toString());
                // The row button is changed only for status 4 or 7; in other statuses it keeps the
                // state from the inflated layout. The else below belongs to the inner comment_flag
                // test, not to this status test.
                if(OrderViewActivity.getOrderData(activity).status == 4 || OrderViewActivity.getOrderData(activity).status == 7)
                    if(goodssub.comment_flag == 0)
                    {
                        button.setText("\u70B9\u8BC4");
                        button.setVisibility(View.VISIBLE);
                        // The listener captures this goods entry, so each row opens the reply
                        // screen for its own item.
                        button.setOnClickListener(new ReplyClickListener(this, goodssub));
                    } else
                    {
                        // A comment_flag other than 0 keeps the button visible with a different
                        // label but disabled, and no listener is attached.
                        button.setText("\u5DF2\u70B9\u8BC4");
                        button.setVisibility(View.VISIBLE);
                        button.setEnabled(false);
                    }
                OrderViewActivity.getGoodsListLayout(activity).addView(view);
                i++;
            }
            // Freight line by shipping_method: this value shows the freight charged, or, when
            // is_free_shipping is nonzero, zero with the waived freight in brackets; a second
            // value shows pickup_deduction; any other method shows pay_info.
            if(OrderViewActivity.getOrderData(activity).shipping_method.equals("\u5FEB\u9012"))
            {
                if(OrderViewActivity.getOrderData(activity).is_free_shipping == 0)
                    OrderViewActivity.getFreightView(activity).setText((new StringBuilder("\u5FEB\u9012\uFF1A")).append(OrderViewActivity.getOrderData(activity).freight).append("\u5143").toString());
                else
                    OrderViewActivity.getFreightView(activity).setText((new StringBuilder("\u5FEB\u9012\uFF1A0\u5143\uFF08\u5DF2\u51CF\u514D")).append(OrderViewActivity.getOrderData(activity).freight).append("\u5143").append("\uFF09").toString());
            } else
            if(OrderViewActivity.getOrderData(activity).shipping_method.equals("\u81EA\u63D0"))
                OrderViewActivity.getFreightView(activity).setText((new StringBuilder("\u81EA\u63D0\uFF1A\u5DF2\u51CF\u514D")).append(OrderViewActivity.getOrderData(activity).pickup_deduction).append("\u5143").toString());
            else
                OrderViewActivity.getFreightView(activity).setText((new StringBuilder("\u8D27\u5230\u4ED8\u6B3E\uFF08")).append(OrderViewActivity.getOrderData(activity).pay_info).append("\uFF09").toString());
            // The null check runs first so str2double sees only a present value; a zero or
            // negative amount shows the no-coupon text.
            if(OrderViewActivity.getOrderData(activity).cash_coupon_money != null && MsStringUtils.str2double(OrderViewActivity.getOrderData(activity).cash_coupon_money) > 0.0D)
                OrderViewActivity.getCouponView(activity).setText((new StringBuilder("\u4F7F\u7528\u4EE3\u91D1\u5238\u62B5\u6263")).append(OrderViewActivity.getOrderData(activity).cash_coupon_money).append("\u5143").toString());
            else
                OrderViewActivity.getCouponView(activity).setText("\u6CA1\u6709\u4F7F\u7528\u4EE3\u91D1\u5238\u62B5\u6263");
            // A use_point_num of 0 gives fixed text; otherwise both the point count and
            // point_money are shown.
            if(OrderViewActivity.getOrderData(activity).use_point_num == 0)
                OrderViewActivity.getReceiverAddressView(activity).setText("\u6CA1\u6709\u4F7F\u7528\u79EF\u5206\u62B5\u6263");
            else
                OrderViewActivity.getReceiverAddressView(activity).setText((new StringBuilder("\u4F7F\u7528")).append(OrderViewActivity.getOrderData(activity).use_point_num).append("\u79EF\u5206\u62B5\u6263").append(OrderViewActivity.getOrderData(activity).point_money).append("\u5143").toString());
            // total_money is written for every order, before any status handling.
            OrderViewActivity.getCountView(activity).setText((new StringBuilder("\uFFE5 ")).append(OrderViewActivity.getOrderData(activity).total_money).toString());
            // order_status selects the branch: 0 uses the per-status switch, 1 and 2 use a fixed
            // layout that hides the action layout and shows back_info, and any other value leaves
            // all status views as they were.
            if(OrderViewActivity.getOrderData(activity).order_status == 0)
            {
                switch(OrderViewActivity.getOrderData(activity).status)
                {
                case 1:
                {
                    // pass_time is subtracted from the limit chosen by is_second, so it is read as
                    // seconds already elapsed.
                    int passTime = OrderViewActivity.getOrderData(activity).pass_time;
                    // Unpaid orders are cancelled after 43200 seconds, or after 1800 seconds when is_second is set
                    if(OrderViewActivity.getOrderData(activity).is_second == 0)
                    {
                        // Under an hour left, only minutes show: pass_time 41000 leaves 2200 s,
                        // and 2200 / 60 = 36 minutes. Otherwise hours and leftover minutes show:
                        // pass_time 600 leaves 42600 s, giving 42600 / 3600 = 11 hours and 720 -
                        // 10 - 660 = 50 minutes. Integer division drops partial minutes.
                        if(43200 - passTime < 3600)
                            OrderViewActivity.getShopNameView(activity).setText((new StringBuilder("\u672A\u652F\u4ED8\u8BA2\u5355")).append((43200 - passTime) / 60).append("\u5206\u949F\u540E\u81EA\u52A8\u53D6\u6D88").toString());
                        else
                            OrderViewActivity.getShopNameView(activity).setText((new StringBuilder("\u672A\u652F\u4ED8\u8BA2\u5355")).append((43200 - passTime) / 3600).append("\u5C0F\u65F6").append(720 - passTime / 60 - (43200 - passTime) / 3600 * 60).append("\u5206\u949F\u540E\u81EA\u52A8\u53D6\u6D88").toString());
                    } else
                    {
                        // With is_second set, only minutes are shown: pass_time 300 leaves 1500 s,
                        // and 1500 / 60 = 25 minutes.
                        OrderViewActivity.getShopNameView(activity).setText((new StringBuilder("\u672A\u652F\u4ED8\u8BA2\u5355")).append((1800 - passTime) / 60).append("\u5206\u949F\u540E\u81EA\u52A8\u53D6\u6D88").toString());
                    }
                    OrderViewActivity.getTotalView(activity).setText("\u672A\u652F\u4ED8");
                    OrderViewActivity.getPayButton(activity).setText("\u53D6\u6D88\u8BA2\u5355");
                    OrderViewActivity.getCancelOrderButton(activity).setText("\u53BB\u652F\u4ED8");
                    // Only create_time_1 is listed for this status.
                    OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).toString());
                    break;
                }
                // Status 2 is the only case that writes pageState, setting it to 3; other cases
                // keep the activity's previous pageState.
                case 2:
                    activity.pageState = 3;
                    OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5F85\u53D1\u8D27");
                    // Making the pay button VISIBLE here matters because the order_status 1 and 2
                    // branches hide it, and the views persist across reloads.
                    OrderViewActivity.getPayButton(activity).setVisibility(View.VISIBLE);
                    OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                    OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).toString());
                    break;
                // Status 3 lists creation, payment and shipping times and makes the
                // confirm-receipt button visible with a new label.
                case 3:
                    OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5F85\u6536\u8D27");
                    OrderViewActivity.getCancelOrderButton(activity).setText("\u67E5\u770B\u7269\u6D41");
                    // The cancel button is hidden for the same shipping_method value tested for
                    // the payment label; otherwise it keeps its current visibility.
                    if(OrderViewActivity.getOrderData(activity).shipping_method.equals("\u8D27\u5230\u4ED8\u6B3E"))
                        OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                    OrderViewActivity.getPayButton(activity).setText("\u786E\u8BA4\u6536\u8D27");
                    OrderViewActivity.getConfirmReceiptButton(activity).setText("\u8BF7\u6C42\u9000\u6362\u8D27");
                    OrderViewActivity.getConfirmReceiptButton(activity).setVisibility(View.VISIBLE);
                    OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u53D1\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_3)).toString());
                    break;
                // Statuses 4 and 7 share one rule: an express_id of 0 omits the create_time_3
                // line, giving three times instead of four.
                case 4:
                    OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5F85\u8BC4\u4EF7");
                    OrderViewActivity.getPayButton(activity).setText("\u8BF7\u6C42\u9000\u6362\u8D27");
                    OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                    OrderViewActivity.getConfirmReceiptButton(activity).setVisibility(View.GONE);
                    if(OrderViewActivity.getOrderData(activity).express_id == 0)
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                    else
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u53D1\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_3)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                    break;
                // Status 5: a cancel_reason_id of 0 shows a fixed text in the shop name view, and
                // any other reason hides that view.
                case 5:
                    if(OrderViewActivity.getOrderData(activity).cancel_reason_id == 0)
                        OrderViewActivity.getShopNameView(activity).setText("\u672A\u652F\u4ED8\u8D85\u65F6\u81EA\u52A8\u53D6\u6D88");
                    else
                        OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5DF2\u53D6\u6D88");
                    OrderViewActivity.getPayButton(activity).setVisibility(View.VISIBLE);
                    OrderViewActivity.getPayButton(activity).setText("\u5220\u9664\u8BA2\u5355");
                    OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                    // create_time_5 is null-checked; without it only the creation time is shown.
                    if(OrderViewActivity.getOrderData(activity).time.create_time_5 != null)
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u53D6\u6D88\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_5)).toString());
                    else
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).toString());
                    break;
                // Status 6 lists creation and payment times and relabels both buttons without
                // changing their visibility.
                case 6:
                    OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5F85\u81EA\u63D0");
                    OrderViewActivity.getPayButton(activity).setText("\u8BF7\u6C42\u9000\u6362\u8D27");
                    OrderViewActivity.getCancelOrderButton(activity).setText("\u67E5\u770B\u81EA\u63D0\u4FE1\u606F");
                    OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).toString());
                    break;
                case 7:
                    OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                    OrderViewActivity.getTotalView(activity).setText("\u5DF2\u5B8C\u6210");
                    OrderViewActivity.getPayButton(activity).setText("\u8BF7\u6C42\u9000\u6362\u8D27");
                    OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                    if(OrderViewActivity.getOrderData(activity).express_id == 0)
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                    else
                        OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u53D1\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_3)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                    break;
                // Any other status value changes none of the status views.
                default:
                    break;
                }
            } else
            if(OrderViewActivity.getOrderData(activity).order_status == 1)
            {
                // order_status 1 and 2 differ only in the status label; both hide the buttons and
                // the action layout and show back_info with the bottom layout.
                OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                OrderViewActivity.getTotalView(activity).setText("\u9000\u6362\u8D27\u4E2D");
                OrderViewActivity.getPayButton(activity).setVisibility(View.GONE);
                OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                OrderViewActivity.getActionLayout(activity).setVisibility(View.GONE);
                OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u53D1\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_3)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                OrderViewActivity.getRemarkView(activity).setText(OrderViewActivity.getOrderData(activity).back_info);
                OrderViewActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
            } else
            if(OrderViewActivity.getOrderData(activity).order_status == 2)
            {
                OrderViewActivity.getShopNameView(activity).setVisibility(View.GONE);
                OrderViewActivity.getTotalView(activity).setText("\u9000\u6362\u8D27\u5B8C\u6210");
                OrderViewActivity.getPayButton(activity).setVisibility(View.GONE);
                OrderViewActivity.getCancelOrderButton(activity).setVisibility(View.GONE);
                OrderViewActivity.getActionLayout(activity).setVisibility(View.GONE);
                OrderViewActivity.getPayTimeView(activity).setText((new StringBuilder("\u521B\u5EFA\u65F6\u95F4\uFF1A")).append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_1)).append("\n\u652F\u4ED8\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_2)).append("\n\u53D1\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_3)).append("\n\u6536\u8D27\u65F6\u95F4\uFF1A").append(Validate.timeToString2(OrderViewActivity.getOrderData(activity).time.create_time_4)).toString());
                OrderViewActivity.getRemarkView(activity).setText(OrderViewActivity.getOrderData(activity).back_info);
                OrderViewActivity.getBottomLayout(activity).setVisibility(View.VISIBLE);
            }
        }
        catch(JsonSyntaxException e)
        {
            // A parse failure only prints the stack trace; the views keep whatever they held
            // before.
            e.printStackTrace();
        }
        // Runs after a full fill and after a parse failure alike, so the scroll content is
        // revealed in both cases.
        activity.dismissLoadingLayout();
        OrderViewActivity.getContentScrollView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String s)
    {
        // The base handling runs first, then the tips layout is shown with a retry button whose
        // RetryClickListener holds this callback.
        super.onFailure(s);
        activity.showTipsLayout("\u8FDE\u63A5\u5931\u8D25", "\u8BF7\u68C0\u67E5\u60A8\u7684\u7F51\u7EDC\u662F\u5426\u53EF\u7528", "\u91CD\u8BD5", new RetryClickListener(this));
    }
}
