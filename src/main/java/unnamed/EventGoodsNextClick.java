/*
 * Starts a share of the current event goods item, building a share URL, a text line and the
 * picture for showShare. If the detail hasn't loaded yet (relatedItem null), it does nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class EventGoodsNextClick implements View.OnClickListener {

    final EventGoodsViewActivity activity;

    public EventGoodsNextClick(EventGoodsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if (activity.relatedItem != null) {
            String title = activity.relatedItem.title;
            int id = 0;
            // activity_id takes priority when non-zero. For example, activity_id 0 with id 57
            // shares 57, while activity_id 9 shares 9.
            if (activity.relatedItem.activity_id != 0) {
                id = activity.relatedItem.activity_id;
            } else {
                id = activity.relatedItem.id;
            }
            String text = ShareUtils.getShareUrl(ShareUtils.EVENT, id, activity.mApp);
            String content = "分享商品专场:" + title + " " + text;
            String imageUrl = activity.relatedItem.picture;
            activity.showShare(false, title, text, content, imageUrl, null, null);
        }

    }
}
