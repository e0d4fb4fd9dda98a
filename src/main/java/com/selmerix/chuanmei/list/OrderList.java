/*
 * Drives a paged pull-to-refresh list of orders filtered by orderType. searchbytype stores a new
 * type and restarts loading. asyncData shows the loading layout and passes orderType, page and
 * mPerpage to Api.get_order_lists, and OrderListCallBack receives the result. matchListItem turns
 * each OrderListResponse into an order row and the "bottom" string into the end-of-list row.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.OrderListResponse;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.OrderItemClickListener;
import unnamed.OrderListCallBack;
import unnamed.OrderListEmptyClickListener;

public class OrderList extends MSPullListView
{
	private final String tag = "OrderList";
	int orderType = 0;
	String keyword = null;
	public boolean noMore = false;
	private MainApplication app;
	CallBack callBack = new OrderListCallBack(this);

	private View.OnClickListener itemClickListener;

	public OrderList(PullToRefreshListView mPullListView, Activity activity)
	{
		super(mPullListView, 2, activity);
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public OrderList(PullToRefreshListView mPullListView, Activity activity, String keyword)
	{
		super(mPullListView, 2, activity);
		app = ((FLActivity) activity).mApp;
		this.keyword = keyword;
		initStart();
	}

	public void searchbytype(int tp)
	{
		orderType = tp;
		refreshStart();
	}

	public void refresh()
	{
		refreshStart();
	}

	@Override
	public void ensureUi()
	{
		this.mPerpage = 10;
		super.ensureUi();
		this.itemClickListener = new OrderListEmptyClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position)
	{
		MSListViewItem item = null;
		if(obj instanceof OrderListResponse)
		{
			OrderListResponse item_order = (OrderListResponse) obj;

			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_order_item, this.itemClickListener);

			item.add(new MSListViewParam(R.id.fl_list_order_item_textOrderSn, "订单编号 " + item_order.no, true));

			MSListViewParam param = new MSListViewParam(R.id.fl_list_view_param_block, "", true);
			param.setOnclickLinstener(new OrderItemClickListener(this, item_order));
			item.add(param);

			String status = null;

			// order_status picks where the label comes from: 0 maps the status codes 1 to 7, 1 and
			// 2 have fixed return/exchange labels, and any other value leaves param null. For
			// example, order_status 0 with status 3 gives "待收货", while status 9 gives null.
			if(item_order.order_status == 0)
			{
				switch (item_order.status)
				{
					case 1:
						status = "未支付";
						break;

					case 2:
						status = "待发货";
						break;

					case 3:
						status = "待收货";
						break;

					case 4:
						status = "待评价";
						break;

					case 5:
						status = "已取消";
						break;
					case 6:
						status = "待自提";
						break;

					case 7:
						status = "已完成";
						break;

					default:

						break;
				}

				param = status != null ? new MSListViewParam(R.id.fl_list_order_item_textStatus, status, true) : null;
			}
			else if(item_order.order_status == 1)
			{
				param = new MSListViewParam(R.id.fl_list_order_item_textStatus, "退换货中", true);

			}
			else if(item_order.order_status == 2)
			{
				param = new MSListViewParam(R.id.fl_list_order_item_textStatus, "退换货完成", true);

			}
			else
			{
				param = null;
			}

			// param is null here when no status label was chosen above.
			item.add(param);

			param = new MSListViewParam(R.id.fl_list_view_text_item_textTitle, item_order.shop.title, true);
			item.add(param);

			param = new MSListViewParam(R.id.fl_list_order_item_image, 2130837598, true);
			param.setImgAsync(true, this.mContext);

			// images holds comma-separated values and only the first becomes the image tag, so
			// "a.jpg,b.jpg" sets "a.jpg". A null images field leaves the tag unset.
			String images[] = item_order.images != null ? item_order.images.split(",") : null;

			if(images != null) param.setItemTag(images[0]);
			item.add(param);

			param = new MSListViewParam(2131230752, Validate.timeToString2(String.valueOf(item_order.create_time)), true);
			item.add(param);

			param = new MSListViewParam(R.id.fl_list_order_item_textPrice, "￥" + item_order.total_money, true);
			item.add(param);

		}
		else if(obj.equals("bottom"))
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_no_more_item, this.itemClickListener);
			MSListViewParam param;

			// The third argument is true only when noMore is set and orderType is outside 1 to 4.
			// Types 1 to 4 get false even after the last page.
			if(noMore && orderType != 1 && orderType != 2 && orderType != 3 && orderType != 4 )
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", true);
			}
			else
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", false);
			}
			item.add(param);
		}
		
		return item;
	}

	@Override
	public void asyncData()
	{
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		Api api = new Api(callBack, app);
		api.get_order_lists(this.orderType, this.page, this.mPerpage);

	}

}
