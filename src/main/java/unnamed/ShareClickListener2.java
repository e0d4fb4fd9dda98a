/*
 * Opens the share panel for the loaded goods and does nothing while no goods has been loaded. The
 * shared text is a fixed prefix, the title and the share URL built from goodsId. The image is the
 * first entry of the comma-separated images, or null when images is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class ShareClickListener2 implements OnClickListener
{
	final GoodsViewActivity activity;
	public ShareClickListener2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (GoodsViewActivity.getGoods(activity) != null) {
			String title = GoodsViewActivity.getGoods(activity).title;
			String shareUrl = ShareUtils.getShareUrl(ShareUtils.GOODS, activity.goodsId, activity.mApp);
			String content = "\u5206\u4eab\u5546\u54c1:" + title + " " + shareUrl;
			String image = null;
			if (!TextUtils.isEmpty(GoodsViewActivity.getGoods(activity).images)) {
				// For example, "a.jpg,b.jpg" gives "a.jpg".
				image = GoodsViewActivity.getGoods(activity).images.split(",")[0];
			}
			activity.showShare(false, title, shareUrl, content, image, null, null);
		}
		
	}
}
