/*
 * Shares the user's last turntable award: a lottery share URL is built through ShareUtils and
 * joined with the award title into the share text, then passed to the activity's showShare along
 * with a title and an image address.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class TurntableShareClickListener implements android.view.View.OnClickListener {
    final TurntableActivity activity;

    public TurntableShareClickListener(TurntableActivity turntableactivity) {
        super();
        activity = turntableactivity;
    }

    public final void onClick(View v) {
        String shareUrl = ShareUtils.getShareUrl(ShareUtils.LOTTERY, 0, activity.mApp);
        // The title comes from awardTurn, which is set when TurntableDrawCallBack parses a draw
        // reply.
        String content = "我在优选家抽中了“" + TurntableActivity.getAwardTurn(activity).title + "”，你也来试试手气吧！我要参加:" + shareUrl;

        activity.showShare(false, "优选家幸运大转盘抽奖", shareUrl, content,
                           "http://shop.example/assets/wap/images/turntable480.png", null, null);
    }
}
