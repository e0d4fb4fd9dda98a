/*
 * Builds the event share content and opens the share UI once hotType is loaded; before that, a
 * click does nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class SignUpShareListener implements View.OnClickListener {

    final SignUpViewActivity activity;

    public SignUpShareListener(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hotType != null) {
            final String title = activity.hotType.title;
            // activity_id takes precedence and id is used only when activity_id is 0, e.g.
            // activity_id 0 with id 7 shares 7.
            final int shareId = activity.hotType.activity_id != 0 ? activity.hotType.activity_id
                    : activity.hotType.id;
            final String shareUrl = ShareUtils.getShareUrl(ShareUtils.ENROLL, shareId, activity.mApp);
            final String text = "分享体验报名:" + title + " " + shareUrl;

            // The picture URL is shared as it is, with no splitting, unlike the comma-separated
            // images of the goods share.
            final String photo = activity.hotType.picture;
            final boolean isGif = false;
            activity.showShare(isGif, title, shareUrl, text, photo, null, null);
        }
    }
}
