/*
 * Retries loading the wine categories. The current loading layout is dismissed and shown again
 * with new text, then the category list is requested with the activity's categoryCallBack, reached
 * through the callback that owns this listener.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class WineRetryListener
  implements View.OnClickListener
{
  final WineListActivityCallBack callBack;

  WineRetryListener(WineListActivityCallBack callBack)
  {
    this.callBack = callBack;
  }

  @Override
  public final void onClick(View view)
  {
    this.callBack.activity.dismissLoadingLayout();
    this.callBack.activity.showLoadingLayout("努力加载……");
    new Api(this.callBack.activity.categoryCallBack, this.callBack.activity.mApp).wine_category_list();
  }
}
