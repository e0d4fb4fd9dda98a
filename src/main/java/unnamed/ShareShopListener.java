/*
 * Shares the current shop through the activity's showShare. The text is a fixed prefix, the shop
 * title, a space and a share link built from the supplier id.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.utils.ShareUtils;

public final class ShareShopListener
  implements View.OnClickListener
{
  final ViewActivity activity;

  public ShareShopListener(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // shopInfo stays null until the shop reply has been parsed, so a tap before then does nothing.
    if (this.activity.shopInfo != null)
    {
      String title = this.activity.shopInfo.shop_title;
      String shareUrl = ShareUtils.getShareUrl(ShareUtils.GOODS, this.activity.supplierId, this.activity.mApp);
      String shareText = "分享店铺:" + title + " " + shareUrl;
      String logo = this.activity.shopInfo.logo;
      this.activity.showShare(false, title, shareUrl, shareText, logo, null, null);
    }
  }
}
