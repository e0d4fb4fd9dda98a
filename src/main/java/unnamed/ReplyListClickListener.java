/*
 * Opens the reply list screen for the goods item shown, passing the activity's goodsId as the
 * extra named id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.user.ReplyListAcivity;

public final class ReplyListClickListener implements View.OnClickListener {
	public ReplyListClickListener(GoodsView2Activity paramGoodsView2Activity) {
		super();
		this.activity = paramGoodsView2Activity;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent(this.activity.mContext,
				ReplyListAcivity.class);
		// The id comes from the activity's goodsId field, not from the loaded goods info.
		intent.putExtra("id", this.activity.goodsId);
		activity.startActivity(intent);
	}

	final GoodsView2Activity activity;
}
