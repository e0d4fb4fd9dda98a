/*
 * Opens GoodsPhotoActivity from a goods banner page. It passes the hosting activity's image list
 * as "images" and the tapped view's tag as the starting "index".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;
import com.selmerix.chuanmei.widget.BannerGoodsPagerItem;
import com.selmerix.chuanmei.widget.FLActivity;

import java.util.ArrayList;

public final class BannerGoodsPhotoClickListener implements View.OnClickListener {
    final BannerGoodsPagerItem item;

    public BannerGoodsPhotoClickListener(final BannerGoodsPagerItem item) {
        super();
        this.item = item;
    }

    public void onClick(final View view) {
        // The clicked view's tag must be an Integer holding the photo's position; any other tag
        // type throws ClassCastException on this cast.
        final Integer tag = (Integer) view.getTag();
        final ArrayList<String> images = ((FLActivity) this.item.mActivity).getImages();
        final Intent intent = new Intent();
        intent.setClass(this.item.mActivity, GoodsPhotoActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", tag);
        this.item.mActivity.startActivity(intent);
    }
}
