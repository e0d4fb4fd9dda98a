/*
 * Click listener that, on each click, sets the ReplyActivity's rootLayout to GONE and then calls
 * finish().
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.ReplyActivity;

public final class ReplyHideAndFinishClickListener
  implements View.OnClickListener
{
  final ReplyActivity activity;

  public ReplyHideAndFinishClickListener(ReplyActivity paramReplyActivity)
  {
    this.activity = paramReplyActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // rootLayout is read straight from the activity field, so it has to be non-null by the time a
    // click arrives.
    this.activity.rootLayout.setVisibility(View.GONE);
    this.activity.finish();
  }
}
