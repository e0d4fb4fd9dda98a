/*
 * Reacts to share messages by their arg1. A value of 1 checks the login state, 2 shows a tips
 * layout reporting the failed share, and any other value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.InviteFriendActivity;

public final class InviteFriendMessageHandler implements Handler.Callback {
  final InviteFriendActivity activity;

  public InviteFriendMessageHandler(InviteFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean handleMessage(Message message) {
    switch (message.arg1) {
    case 1:
      activity.mApp.isLogged();
      break;
    case 2:
      activity.showTipsLayout("提示", "分享失败", "确定", null);
      break;
    default:
      break;
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
