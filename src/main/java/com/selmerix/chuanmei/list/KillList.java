/*
 * Drives a paged pull-to-refresh list of goods made of a "title" time-bar row, GoodsListType rows
 * and a "bottom" marker row. asyncData first clears queued countdown messages, then shows the
 * loading layout once and reads the city_id preference. It calls Api.second_shop_lists with page,
 * mPerpage and that city, and KillListCallBack handles the reply. inGetView stores the time-bar
 * TextViews in the public header fields, starts CountdownHandler3 through message 1 while
 * hasLoaded is false, and fills goods rows itself. Empty-state calls are forwarded to
 * KillListActivity.
 */
package com.selmerix.chuanmei.list;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.type.KillType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.CountdownHandler3;
import unnamed.GoodsListClickListener;
import unnamed.KillListCallBack;
import unnamed.KillListNoopListener;

public class KillList extends MSPullListView
{
	private final String tag = "TabGoodsList";
	public String filter = null;
	int searchId = 0;
	public boolean noMore = false;
	boolean refreshing=false;
	private MainApplication app;
	CallBack callBack = new KillListCallBack(this);
	KillListActivity activity;
	public TextView headerText1;
	public TextView headerText2;
	public TextView headerText3;
	public Handler handler;
	public KillType killType;

	/**
	 * hasLoaded gates both the countdown start and the loading layout; loadingShown keeps the
	 * layout from being shown more than once per instance.
	 */
	public boolean hasLoaded = false;
	public boolean loadingShown = false;
	public long lastTime = 0;
	
	private View.OnClickListener itemClickListener;
	int cityId;

	public KillList(PullToRefreshListView mPullListView, KillListActivity activity)
	{
		super(mPullListView, 2, activity);
		app = ((KillListActivity) activity).mApp;
		this.activity = activity;
		initStart();
	}

	public KillList(PullToRefreshListView mPullListView, KillListActivity activity, int searchid)
	{
		super(mPullListView, 2, activity);
		app = ((KillListActivity) activity).mApp;
		this.activity = activity;
		this.searchId = searchid;
		initStart();
	}

	public void searchbyid(int searchid)
	{

		this.searchId = searchid;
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
		this.itemClickListener = new KillListNoopListener(this);

		// The handler is created here, so the countdown message sent from inGetView and the
		// removal in dishandler both need ensureUi to have run first.
		this.handler = new CountdownHandler3(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position)
	{
		MSListViewItem item = null;
		if(obj.equals("title"))
		{
			item = new MSListViewItem(position, mActivity, R.layout.activity_kill_listview_timebar, this.itemClickListener);
		}
		else if(obj instanceof GoodsListType)
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_listview_goods_item, this.itemClickListener);
		}else if(obj.equals("bottom")){
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_no_more_item, this.itemClickListener);
			MSListViewParam param;
			if(noMore)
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
	public void inGetView(View view, int position)
	{
		// The header fields are reassigned each time the time-bar row is bound, so they point at
		// the views of the latest bound time-bar row.
		if(mDataList.get(position).equals("title"))
		{
			headerText1 = (TextView) view.findViewById(R.id.fl_activity_kill_time_text1);
			headerText2 = (TextView) view.findViewById(R.id.fl_activity_kill_time_text2);
			headerText3 = (TextView) view.findViewById(R.id.fl_activity_kill_time_text3);
			if(!hasLoaded){
				// start the countdown shown in the time bar
				Message message = handler.obtainMessage(1);
				handler.sendMessage(message);
			}
		}
		else if(mDataList.get(position) instanceof GoodsListType)
		{
			GoodsListType listType = (GoodsListType) mDataList.get(position);
			ImageView imageView = (ImageView) view.findViewById(2131231070);
			TextView textTitle = (TextView) view.findViewById(R.id.fl_list_view_text_item_textTitle);
			TextView textPrice = (TextView) view.findViewById(R.id.fl_goods_item_text_price);
			// A missing or empty subtitle is replaced by two spaces, and the subtitle text is what
			// goes into the price TextView.
			String subtitle = "  ";
			if(listType.subtitle != null && listType.subtitle.length() > 0)
			{
				subtitle = listType.subtitle;
			}
			textTitle.setText(listType.title);
			textPrice.setText(subtitle);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.fl_list_view_param_block);
			// A new listener carrying this row's GoodsListType is attached on each bind, because
			// list views reuse row views across positions.
			layout.setOnClickListener(new GoodsListClickListener(this, listType));
			AsyncImageUtils.setImagePicasso(this.mContext, imageView, listType.second_picture,R.drawable.fl_default_100);
			
		}
	}

	public void dishandler(){

		if(handler != null){
			// removeMessages(1) is what clears the countdown message, because obtainMessage(1)
			// attaches no object; removeCallbacksAndMessages(activity) only drops entries whose
			// token is the activity.
			handler.removeMessages(1);
			handler.removeCallbacksAndMessages(activity);
		}
	}
	@Override
	public void asyncData()
	{
		// Queued countdown messages are dropped before each request, so none queued before the
		// reload is still delivered.
		dishandler();
		if(!loadingShown && !hasLoaded){
			
			((FLActivity) mActivity).showLoadingLayout("努力加载……");
			loadingShown = true;
		}
		// Integer.valueOf throws NumberFormatException if the stored city_id is null or not a
		// decimal integer.
		cityId = Integer.valueOf(app.getPreference("city_id")).intValue();
		
		Api api = new Api(callBack, app);
		api.second_shop_lists(this.page, this.mPerpage,cityId);

	}
	
	public void showEmpty(){
		activity.showEmpty();
	}
	
	public void DisShowEmpty(){
		activity.disshowEmpty();
	}

}
