/*
 * Gives a live preview of what the points typed into the coupon field are worth. After each change
 * the field is read again, converted at 10 points per unit and written to the view from
 * getAddressView. Only afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitPointsTextWatcher
  implements TextWatcher
{
  final SubmitActivity activity;

  public SubmitPointsTextWatcher(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    String str1 = SubmitActivity.getCouponEdit(this.activity).getText().toString().trim();
    // Empty text counts as 0, and "35" gives 3.5. Text that Integer.valueOf cannot parse, such as
    // a value above the int range, throws NumberFormatException.
    int i = str1.trim().length() == 0 ? 0 : Integer.valueOf(str1).intValue();
    String str2 = String.valueOf(Math.round(1 * i) / 10.0D);
    SubmitActivity.getAddressView(this.activity).setText("本次使用的积分将抵扣" + str2 + "元");
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
