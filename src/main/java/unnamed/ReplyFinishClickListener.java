/*
 * Click listener that closes its ReplyActivity by calling finish() on every click, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.ReplyActivity;

public final class ReplyFinishClickListener
  implements View.OnClickListener
{
  final ReplyActivity activity;

  public ReplyFinishClickListener(ReplyActivity paramReplyActivity)
  {
    this.activity = paramReplyActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
