/*
 * Opens GoodsPhotoActivity when a gallery image is tapped, passing the whole image URL list and
 * the tapped position as the starting index. It reaches the activity through the
 * GoodsInfoCallBack2 that created it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;

final class ImageItemClickListener2 implements OnItemClickListener
{
	final GoodsInfoCallBack2 owner;
	ImageItemClickListener2(GoodsInfoCallBack2 callBack)
	{
		owner = callBack;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		intent.setClass(owner.activity.mActivity, GoodsPhotoActivity.class);
		// imageUrls is an ArrayList, so it goes into the intent as a Serializable extra.
		intent.putExtra("images", this.owner.activity.imageUrls);
		intent.putExtra("index", position);
		this.owner.activity.mActivity.startActivity(intent);
	}
}
