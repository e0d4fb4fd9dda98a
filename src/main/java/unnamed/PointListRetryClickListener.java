/*
 * Retries a failed point-record load. It dismisses the FLActivity's loading layout and shows it
 * again, then calls point_record with the list's current page and mPerpage, sending the reply to
 * list.dataCallBack.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.PointList;
import com.selmerix.chuanmei.widget.FLActivity;

final class PointListRetryClickListener implements View.OnClickListener
{
	final PointListCallBack outer;

	PointListRetryClickListener(PointListCallBack paramPointListCallBack)
	{
		this.outer = paramPointListCallBack;
	}

	public final void onClick(View paramView)
	{
		((FLActivity)this.outer.list.mActivity).dismissLoadingLayout();
		((FLActivity)this.outer.list.mActivity).showLoadingLayout("努力加载中……");
		new Api(this.outer.list.dataCallBack,PointList.getApp(this.outer.list)).point_record(this.outer.list.page,this.outer.list.mPerpage);
	}
}
