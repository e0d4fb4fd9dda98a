/*
 * Treats clicks on five score buttons of ReplyActivity as a one-to-five rating. The clicked view's
 * id picks a score n. The handler stores n through setSelectedOption, selects option buttons 1 to
 * n and clears the rest, so the row reads like filled stars. The stored score is the value
 * ReplySubmitClickListener checks against 0 and sends with the review text.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.ReplyActivity;

public final class ReplyScoreClickListener
  implements View.OnClickListener
{
  final ReplyActivity activity;

  public ReplyScoreClickListener(ReplyActivity paramReplyActivity)
  {
    this.activity = paramReplyActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Each matched id writes all five buttons, so the previous selection never needs reading. For
    // example, the third id stores 3, selects buttons 1 to 3 and clears 4 and 5. An id that is not
    // listed hits default and returns with the score unchanged.
    switch (paramView.getId())
    {
    default:
      return;
    case 2131230854:
      ReplyActivity.setSelectedOption(this.activity, 1);
      ReplyActivity.getOption1Button(this.activity).setSelected(true);
      ReplyActivity.getOption2Button(this.activity).setSelected(false);
      ReplyActivity.getOption3Button(this.activity).setSelected(false);
      ReplyActivity.getOption4Button(this.activity).setSelected(false);
      ReplyActivity.getOption5Button(this.activity).setSelected(false);
      return;
    case 2131230855:
      ReplyActivity.setSelectedOption(this.activity, 2);
      ReplyActivity.getOption1Button(this.activity).setSelected(true);
      ReplyActivity.getOption2Button(this.activity).setSelected(true);
      ReplyActivity.getOption3Button(this.activity).setSelected(false);
      ReplyActivity.getOption4Button(this.activity).setSelected(false);
      ReplyActivity.getOption5Button(this.activity).setSelected(false);
      return;
    case 2131230856:
      ReplyActivity.setSelectedOption(this.activity, 3);
      ReplyActivity.getOption1Button(this.activity).setSelected(true);
      ReplyActivity.getOption2Button(this.activity).setSelected(true);
      ReplyActivity.getOption3Button(this.activity).setSelected(true);
      ReplyActivity.getOption4Button(this.activity).setSelected(false);
      ReplyActivity.getOption5Button(this.activity).setSelected(false);
      return;
    case 2131230857:
      ReplyActivity.setSelectedOption(this.activity, 4);
      ReplyActivity.getOption1Button(this.activity).setSelected(true);
      ReplyActivity.getOption2Button(this.activity).setSelected(true);
      ReplyActivity.getOption3Button(this.activity).setSelected(true);
      ReplyActivity.getOption4Button(this.activity).setSelected(true);
      ReplyActivity.getOption5Button(this.activity).setSelected(false);
      return;
    // The last case has no body. It falls out of the switch into the code below, which only this
    // id reaches, because every other path returns.
    case 2131230858:
    }
    // Score 5 selects all five buttons and clears none.
    ReplyActivity.setSelectedOption(this.activity, 5);
    ReplyActivity.getOption1Button(this.activity).setSelected(true);
    ReplyActivity.getOption2Button(this.activity).setSelected(true);
    ReplyActivity.getOption3Button(this.activity).setSelected(true);
    ReplyActivity.getOption4Button(this.activity).setSelected(true);
    ReplyActivity.getOption5Button(this.activity).setSelected(true);
  }
}
