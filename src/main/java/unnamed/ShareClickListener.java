/*
 * Share button handler. Once the goods info has loaded, it builds a share URL from the goods id
 * and a message from the title and URL, and passes the first image as the picture.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class ShareClickListener implements View.OnClickListener {
	public ShareClickListener(GoodsView2Activity paramGoodsView2Activity) {
		super();
		activity = paramGoodsView2Activity;
	}

	public final void onClick(View paramView) {
		// Before the info response arrives, getGoodsInfo is null and the click does nothing.
		if (GoodsView2Activity.getGoodsInfo(activity) != null) {
			String title = GoodsView2Activity.getGoodsInfo(activity).title;
			String url = ShareUtils.getShareUrl(ShareUtils.GOODS, this.activity.goodsId, activity.mApp);
			String s = "分享商品:" + title + " " + url;
			String str2 = null;
			if (!TextUtils.isEmpty(GoodsView2Activity.getGoodsInfo(activity).images))
				str2 = GoodsView2Activity.getGoodsInfo(activity).images.split(",")[0];
			this.activity.showShare(false, title, url, s, str2, null, null);
		}
	}

	final GoodsView2Activity activity;
}
