/*
 * Handles the response that loads SubmitActivity's order data. On success it parses the JSON into
 * GoodsSubListType and copies the user, point balance and sub-orders onto the activity. It then
 * fills the supplier views and the balance and address texts, reveals the page and sets submitting
 * to true. On failure the response code decides how the empty-state hint shows, and submitting
 * decides whether the address container stays visible for code 500.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.type.GoodsSubListType;
import com.zalritor.api.CallBack;


public final class SubmitLoadCallBack extends CallBack
{
  final SubmitActivity activity;

  public SubmitLoadCallBack(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void onSuccess(String paramString)
  {
    Gson localGson = new Gson();
    try
    {
      this.activity.goodsSubList = localGson.fromJson(paramString, GoodsSubListType.class);
      this.activity.userInfo = this.activity.goodsSubList.user;
      // balance_point starts at the user's point total. SubmitPointsClickListener later takes off
      // the points applied to each sub-order.
      this.activity.goodsSubList.balance_point = this.activity.userInfo.point;
      this.activity.suborders = this.activity.goodsSubList.suborders;
      SubmitActivity.fillSupplierViews(this.activity, this.activity.suborders);
      SubmitActivity.getPickupButton(this.activity).setSelected(true);
      // The balance is shown with a ￥ prefix; for example, money "12.5" shows as ￥12.5.
      SubmitActivity.getBalanceView(this.activity).setText("￥" + this.activity.userInfo.money);
      SubmitActivity.getDeliveryButton(this.activity).setSelected(true);
      // The text is province+city+area, a newline, the street address, a newline, then name and
      // tel separated by a space. activity.address must already be set; if it is null, the
      // exception is caught and the rest of the try block is skipped.
      SubmitActivity.getPayMethodView(this.activity).setText(this.activity.address.province + this.activity.address.city + this.activity.address.area + "\n" + this.activity.address.address + "\n" + this.activity.address.name + " " + this.activity.address.tel);
    }
    catch (Exception localException)
    {
    }
    // These steps sit after the try/catch, so the page is shown even when parsing or view filling
    // throws partway.
    SubmitActivity.getAddressContainer(this.activity).setVisibility(View.VISIBLE);
    this.activity.dismissLoadingLayout();
    SubmitActivity.getScrollView(this.activity).setVisibility(View.VISIBLE);
    // submitting becomes true only after a load response succeeds, and onFailure reads it.
    this.activity.submitting = true;
  }

  @Override
  public final void onFailure(String paramString)
  {
    super.onFailure(paramString);
    // The response code is stored in pointsMode; 500 is handled as an address problem.
    this.activity.pointsMode = getCode();
    // The hint is hidden first and shown again only for code 500, so a stale hint from an earlier
    // failure does not linger.
    SubmitActivity.getEmptyHintView(this.activity).setVisibility(View.GONE);
    if (this.activity.pointsMode == 500)
    {
      SubmitActivity.getEmptyHintView(this.activity).setVisibility(View.VISIBLE);
      SubmitActivity.getEmptyTextView(this.activity).setText(paramString + ",请重新选择送货地址");
      // After an earlier successful load, the address container stays visible so another address
      // can be picked. Before any success it is hidden and only the empty container shows.
      if (this.activity.submitting)
      {
        SubmitActivity.getAddressContainer(this.activity).setVisibility(View.VISIBLE);
        SubmitActivity.getEmptyContainer(this.activity).setVisibility(View.VISIBLE);
        return;
      }
      SubmitActivity.getAddressContainer(this.activity).setVisibility(View.GONE);
      SubmitActivity.getEmptyContainer(this.activity).setVisibility(View.VISIBLE);
      return;
    }
    // Any code other than 500 shows the raw message, with both the address and empty containers
    // visible.
    SubmitActivity.getEmptyTextView(this.activity).setText(paramString);
    SubmitActivity.getAddressContainer(this.activity).setVisibility(View.VISIBLE);
    SubmitActivity.getEmptyContainer(this.activity).setVisibility(View.VISIBLE);
  }
}
