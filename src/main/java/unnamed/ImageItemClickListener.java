/*
 * Gallery item click handler that opens the photo screen with the full image URL list and the
 * tapped position. It reaches the goods view through the goods-info callback that created it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;

final class ImageItemClickListener implements AdapterView.OnItemClickListener {
	ImageItemClickListener(GoodsInfoCallBack activity) {
		super();
		this.callback = activity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent intent = new Intent();
		intent.setClass(this.callback.activity.mActivity,
				GoodsPhotoActivity.class);
		intent.putExtra("images", this.callback.activity.imageUrls);
		// The position is the adapter index, which matches the order of imageUrls built from the
		// comma-split images string.
		intent.putExtra("index", paramInt);
		this.callback.activity.mActivity.startActivity(intent);
	}

	final GoodsInfoCallBack callback;
}
