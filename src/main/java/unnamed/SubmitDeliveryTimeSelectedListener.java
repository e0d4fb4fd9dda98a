/*
 * Maps the position chosen in an AdapterView to SubmitActivity.deliveryTime. Positions 0, 1 and 2
 * give 1, 2 and 3, and any other position leaves the value as it was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.order.SubmitActivity;

public final class SubmitDeliveryTimeSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final SubmitActivity activity;

  public SubmitDeliveryTimeSelectedListener(SubmitActivity paramSubmitActivity)
  {
    this.activity = paramSubmitActivity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // deliveryTime 0 means no time has been chosen yet, and SubmitOrderClickListener will not
    // submit while it is 0.
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.activity.deliveryTime = 1;
      return;
    case 1:
      this.activity.deliveryTime = 2;
      return;
    case 2:
    }
    this.activity.deliveryTime = 3;
  }

  /**
   * Clearing the selection keeps the last stored deliveryTime.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
