/*
 * Validates and sends a shop review from ReplyActivity. The text must be non-blank and a score
 * other than 0 must be chosen; each failed check shows a message and stops. Otherwise the keyboard
 * is hidden and Api.shop_comment posts orderId, shopId, score and text, with replyCallBack getting
 * the result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.ReplyActivity;

public final class ReplySubmitClickListener
  implements View.OnClickListener
{
  final ReplyActivity activity;

  public ReplySubmitClickListener(ReplyActivity paramReplyActivity)
  {
    this.activity = paramReplyActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Trimming makes whitespace-only input count as empty, and the trimmed form is also what gets
    // sent.
    String str = ReplyActivity.getContentEditText(this.activity).getText().toString().trim();
    if (TextUtils.isEmpty(str))
    {
      this.activity.showMessage("请输入您的评价内容！");
      return;
    }
    if (ReplyActivity.getSelectedOption(this.activity) == 0)
    {
      this.activity.showMessage("请选择评分！");
      return;
    }
    this.activity.hideSoftInput(ReplyActivity.getContentEditText(this.activity));
    new Api(this.activity.replyCallBack, this.activity.mApp).shop_comment(this.activity.orderId, this.activity.shopId, ReplyActivity.getSelectedOption(this.activity), str);
  }
}
