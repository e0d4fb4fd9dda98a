/*
 * Click listener bound to a ReplyActivity whose onClick body is empty, so a click on the view it
 * is attached to changes nothing in the activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.ReplyActivity;

public final class ReplyEmptyClickListener
  implements View.OnClickListener
{
  final ReplyActivity activity;

  public ReplyEmptyClickListener(ReplyActivity paramReplyActivity)
  {
    this.activity = paramReplyActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
