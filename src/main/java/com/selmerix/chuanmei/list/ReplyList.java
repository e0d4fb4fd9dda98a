/*
 * Loads the replies for one comment id page by page through Api.get_comment_lists, with replies
 * going to ReplyListLoadCallBack. Each ReplyType row shows user name, time and content, plus five
 * star images lit according to its score. A "bottom" marker adds the footer. The constructor that
 * takes ReplyListAcivity stores it and the commentId; showEmpty and DisShowEmpty call through to
 * that activity.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.ReplyType;
import com.selmerix.chuanmei.user.ReplyListAcivity;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;


import unnamed.ReplyListLoadCallBack;
import unnamed.ReplyListItemClickListener;

public class ReplyList extends MSPullListView {
	private final String logTag = "ReplyList";

	private MainApplication app;
	ReplyListAcivity activity;
	private View.OnClickListener clickListener;

	public boolean reachedEnd = false;
	String keyword = null;
	/**
	 * Stays 0 unless the second constructor sets it, and asyncData sends it as the comment id.
	 */
	int commentId = 0;


	CallBack dataCallBack = new ReplyListLoadCallBack(this);

	public ReplyList(PullToRefreshListView inListView, Activity inContext) {
		super(inListView,2,inContext);
		app = ((FLActivity) inContext).mApp;
		
		initStart();
	}
	
	public ReplyList(PullToRefreshListView inListView, ReplyListAcivity inContext, int commentId) {
		super(inListView,2,inContext);
		app = inContext.mApp;
		this.commentId = commentId;
		this.activity = inContext;
		initStart();
	}

	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {
		mPerpage = 10;

		super.ensureUi();
		// One listener is shared by every reply row and the footer.
		clickListener = new ReplyListItemClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object inObject, int position) {
		MSListViewItem li = null;

		if (inObject instanceof ReplyType) {
			ReplyType replyType = (ReplyType) inObject;
			li = new MSListViewItem(position, this.mActivity, R.layout.list_reply_fragment_item, clickListener);
			li.add(new MSListViewParam(R.id.userNameTextView, replyType.getUserName(), true));
			// create_time is passed straight to Validate.timeToString for display.
			li.add(new MSListViewParam(R.id.timeTextView,Validate.timeToString(replyType.create_time), true));
			li.add(new MSListViewParam(R.id.contentTextView,replyType.content, true));
			// All five params start as null, and the switch below assigns them.
			MSListViewParam starOneMSListViewParam = null;
			MSListViewParam starTwoMSListViewParam = null;
			MSListViewParam starThreeMSListViewParam = null;
			MSListViewParam starFourMSListViewParam = null;
			MSListViewParam starFiveMSListViewParam = null;
			// A score of n lights the first n stars and leaves the rest off. For example, score 3
			// gives on, on, on, off, off.
			switch (replyType.score) {
			case 1:
				starOneMSListViewParam = new MSListViewParam(R.id.starOneImaegView, R.drawable.ic_star_on, true);
				starTwoMSListViewParam = new MSListViewParam(R.id.starTwoImaegView, R.drawable.ic_star_off, true);
				starThreeMSListViewParam = new MSListViewParam(R.id.starThreeImageView, R.drawable.ic_star_off, true);
				starFourMSListViewParam = new MSListViewParam(R.id.starFourImageView, R.drawable.ic_star_off, true);
				starFiveMSListViewParam = new MSListViewParam(R.id.starFiveImageView, R.drawable.ic_star_off, true);
				break;
			case 2:
				starOneMSListViewParam = new MSListViewParam(R.id.starOneImaegView, R.drawable.ic_star_on, true);
				starTwoMSListViewParam = new MSListViewParam(R.id.starTwoImaegView, R.drawable.ic_star_on, true);
				starThreeMSListViewParam = new MSListViewParam(R.id.starThreeImageView, R.drawable.ic_star_off, true);
				starFourMSListViewParam = new MSListViewParam(R.id.starFourImageView, R.drawable.ic_star_off, true);
				starFiveMSListViewParam = new MSListViewParam(R.id.starFiveImageView, R.drawable.ic_star_off, true);
				break;
			case 3:
				String scoreMessage = "replyType.score--------" + replyType.score;
				starOneMSListViewParam = new MSListViewParam(R.id.starOneImaegView, R.drawable.ic_star_on, true);
				starTwoMSListViewParam = new MSListViewParam(R.id.starTwoImaegView, R.drawable.ic_star_on, true);
				starThreeMSListViewParam = new MSListViewParam(R.id.starThreeImageView, R.drawable.ic_star_on, true);
				starFourMSListViewParam = new MSListViewParam(R.id.starFourImageView, R.drawable.ic_star_off, true);
				starFiveMSListViewParam = new MSListViewParam(R.id.starFiveImageView, R.drawable.ic_star_off, true);
				break;
			case 4:
				starOneMSListViewParam = new MSListViewParam(R.id.starOneImaegView, R.drawable.ic_star_on, true);
				starTwoMSListViewParam = new MSListViewParam(R.id.starTwoImaegView, R.drawable.ic_star_on, true);
				starThreeMSListViewParam = new MSListViewParam(R.id.starThreeImageView, R.drawable.ic_star_on, true);
				starFourMSListViewParam = new MSListViewParam(R.id.starFourImageView, R.drawable.ic_star_on, true);
				starFiveMSListViewParam = new MSListViewParam(R.id.starFiveImageView, R.drawable.ic_star_off, true);
				break;
			case 5:
				starOneMSListViewParam = new MSListViewParam(R.id.starOneImaegView, R.drawable.ic_star_on, true);
				starTwoMSListViewParam = new MSListViewParam(R.id.starTwoImaegView, R.drawable.ic_star_on, true);
				starThreeMSListViewParam = new MSListViewParam(R.id.starThreeImageView, R.drawable.ic_star_on, true);
				starFourMSListViewParam = new MSListViewParam(R.id.starFourImageView, R.drawable.ic_star_on, true);
				starFiveMSListViewParam = new MSListViewParam(R.id.starFiveImageView, R.drawable.ic_star_on, true);
				break;

			// Any score outside 1 to 5, such as 0, matches no case, so all five params stay null
			// and are still added below.
			default:
				break;
			}
			// The params are added in star order, first to fifth, one for each star ImageView id.
			li.add(starOneMSListViewParam);
			li.add(starTwoMSListViewParam);
			li.add(starThreeMSListViewParam);
			li.add(starFourMSListViewParam);
			li.add(starFiveMSListViewParam);

		} else if (inObject.equals("bottom")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_bottom, clickListener);
			// Only the boolean argument follows reachedEnd; the footer text does not change.
			if (reachedEnd) {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", true));
			} else {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", false));
			}
		}
		return li;
	}
	
	@Override
	public void asyncData() {
		((FLActivity) this.mActivity).showLoadingLayout("努力加载……");
		
		Api api = new Api(dataCallBack, app);
		// Each page request sends the stored commentId together with the base class's page and the
		// page size.
		api.get_comment_lists(commentId, page, mPerpage);
		
	}
	
	
	/**
	 * Both forwarders use activity, which only the constructor taking ReplyListAcivity assigns.
	 */
	public void showEmpty(){
		activity.showEmpty();
	}
	
	public void DisShowEmpty(){
		activity.disshowEmpty();
	}
	
}
