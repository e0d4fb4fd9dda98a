package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selmerix.chuanmei.InviteFriendActivity;

import java.util.HashMap;

/**
 * ShareSDK callback for invite shares: a completed or a failed share goes to the activity's share callback.
 */
public final class InviteFriendPlatformActionListener implements PlatformActionListener {
  final InviteFriendActivity activity;

  public InviteFriendPlatformActionListener(InviteFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(Platform platform, int action) {
  }

  @Override
  public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    // Passes the platform result to the activity's share callback.
    activity.handlePlatformResult(platform, action, result, activity.shareCallback);
  }

  @Override
  public final void onError(Platform platform, int action, Throwable throwable) {
    throwable.printStackTrace();
    activity.handlePlatformResultError(platform, activity.shareCallback);
  }
}
