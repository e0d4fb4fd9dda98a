/*
 * Restarts the shop load when the list is pulled, keyed by the activity's current supplierId.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.shop.ViewActivity;

/**
 * Pull-to-refresh fetches the shop info again; the results go to supplierCallBack.
 */
public final class ShopRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final ViewActivity activity;

  public ShopRefreshListener(ViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(PullToRefreshBase refreshView)
  {
    // Whichever callback gets the reply must dismiss this layout; ShopInfoCallBack does so on both
    // success and failure.
    this.activity.showLoadingLayout("努力加载中...");
    new Api(this.activity.supplierCallBack, this.activity.mApp).supplier_info(this.activity.supplierId);
  }
}
