/*
 * Handles a tap on a goods page by starting the review-list screen. The intent is built from the
 * activity's mContext, carries the page's goodsId under "id", and is started from that same
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.user.ReplyListAcivity;

//查看评价
public final class GoodsReplyClickListener  implements OnClickListener
{
	/**
	 * Opens the review list for this goods, keyed by goodsId.
	 */
	final GoodsViewActivity activity;
	public GoodsReplyClickListener(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
			Intent intent = new Intent(activity.mContext,ReplyListAcivity.class);
			// The key is "id", which the review screen reads as the goods id.
			intent.putExtra("id", activity.goodsId);
			activity.startActivity(intent);
		
	}
}
