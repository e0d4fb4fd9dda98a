/*
 * Displays a user's saved-money summary and the year and month rankings. onCreate links the views,
 * attaches listeners and issues two Api requests, one with saveMoneyCallBack and one with
 * rankCallBack. Both callbacks are built with this activity and reach its private views and data
 * only through the static accessor pairs, which is how saveMoney, rankInfo, monthRanks and
 * yearRanks get filled. fillYearRanks and fillMonthRanks rebuild one ranking container from a list
 * of entries, inflating each row from the same layout.
 */
package com.selmerix.chuanmei.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.SaveMoney;
import com.selmerix.chuanmei.type.SaveMoneyRank;
import com.selmerix.chuanmei.type.SaveMoneyRank.Month;
import com.selmerix.chuanmei.type.SaveMoneyRank.Year;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.SaveMoneyCallBack;
import unnamed.SaveMoneyRankCallBack;
import unnamed.SaveMoneyBackListener;
import unnamed.SaveMoneyRulesClickListener;
import unnamed.SaveMoneyMonthTabListener;
import unnamed.SaveMoneyYearTabListener;

public class SaveMoneyActivity extends FLActivity {
	private Button backButton;
	private Button yearTab;
	private Button monthTab;
	private Button ruleButton;
	private TextView summaryAmount;
	private TextView summaryTotal;
	private TextView summaryRank;
	private TextView summaryCount;
	private LinearLayout monthRankList;
	private LinearLayout yearRankList;
	private ScrollView contentScroll;
	
	private SaveMoney saveMoney;
	private SaveMoneyRank rankInfo;
	private ArrayList<Month> monthRanks;
	private ArrayList<Year> yearRanks;
	/**
	 * Set in onCreate before linkUiVar runs. Both fill methods inflate rows with it, so neither
	 * can run before onCreate.
	 */
	private LayoutInflater inflater;
	
	CallBack saveMoneyCallBack = new SaveMoneyCallBack(this);
	CallBack rankCallBack = new SaveMoneyRankCallBack(this);
	
	
    /**
     * The static get/set pairs below expose private views and data to the callback and listener
     * classes. Those classes receive the activity but live in another package, so they cannot
     * touch the private fields directly.
     */
    public static Button getYearTab(SaveMoneyActivity aty) {
		return aty.yearTab;
	}


	public static Button getMonthTab(SaveMoneyActivity aty) {
		return aty.monthTab;
	}


	public static TextView getSummaryTotal(SaveMoneyActivity aty) {
		return aty.summaryTotal;
	}


	public static TextView getSummaryRank(SaveMoneyActivity aty) {
		return aty.summaryRank;
	}


	public static TextView getSummaryAmount(SaveMoneyActivity aty) {
		return aty.summaryAmount;
	}


	public static TextView getSummaryCount(SaveMoneyActivity aty) {
		return aty.summaryCount;
	}


	public static LinearLayout getMonthRankList(SaveMoneyActivity aty) {
		return aty.monthRankList;
	}


	public static LinearLayout getYearRankList(SaveMoneyActivity aty) {
		return aty.yearRankList;
	}


	public static void setSaveMoney(SaveMoneyActivity aty, SaveMoney saveMoney) {
		aty.saveMoney = saveMoney;
	}


	public static SaveMoney getSaveMoney(SaveMoneyActivity aty) {
		return aty.saveMoney;
	}


	public static void setRankInfo(SaveMoneyActivity aty, SaveMoneyRank rankInfo) {
		aty.rankInfo = rankInfo;
	}


	public static SaveMoneyRank getRankInfo(SaveMoneyActivity aty) {
		return aty.rankInfo;
	}

	/**
	 * Takes a raw ArrayList, so the Month element type of the field is not checked when the list
	 * is stored.
	 */
	public static void setMonthRanks(SaveMoneyActivity aty, ArrayList monthRanks) {
		aty.monthRanks = monthRanks;
	}


	public static ArrayList getMonthRanks(SaveMoneyActivity aty) {
		return aty.monthRanks;
	}


	public static void setYearRanks(SaveMoneyActivity aty, ArrayList yearRanks) {
		aty.yearRanks = yearRanks;
	}


	public static ArrayList getYearRanks(SaveMoneyActivity aty) {
		return aty.yearRanks;
	}


	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_savemoney);
        //动态填充布局元素需要使用
        inflater = (LayoutInflater)mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        linkUiVar();
        bindListener();
        ensureUi();
    }
    
    @Override
	public void linkUiVar() {
    	ruleButton = (Button)findViewById(R.id.btn_title_right);
		backButton = (Button)findViewById(R.id.btn_title_left);
		
		yearTab = (Button)findViewById(R.id.btn_year);
		// Both tabs get the same text style, and only the year tab starts selected.
		yearTab.setTextAppearance(mContext, R.style.text_b15_c626262);
		yearTab.setSelected(true);
		monthTab = (Button)findViewById(R.id.btn_month);
		monthTab.setTextAppearance(mContext, R.style.text_b15_c626262);
		summaryTotal = (TextView)findViewById(R.id.ranks_total);
		summaryRank = (TextView)findViewById(R.id.ranks_mine);
		summaryAmount = (TextView)findViewById(R.id.ranks_amount);
		summaryCount = (TextView)findViewById(R.id.ranks_count);
		
		monthRankList = (LinearLayout)findViewById(R.id.user_month_rank);
		yearRankList = (LinearLayout)findViewById(R.id.user_year_rank);
		contentScroll = (ScrollView)findViewById(R.id.scroll);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new SaveMoneyBackListener(this));
		ruleButton.setOnClickListener(new SaveMoneyRulesClickListener(this));
		
		yearTab.setOnClickListener(new SaveMoneyYearTabListener(this));
		monthTab.setOnClickListener(new SaveMoneyMonthTabListener(this));
	}

	@Override
	public void ensureUi() {
		// The content is hidden and a loading layout is shown around the two requests, and both
		// are reversed at the end of this method. A separate Api object is used for each request
		// so that each reports to its own callback.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		Api api = new Api(saveMoneyCallBack, mApp);
		api.my_save_money_show();	
		Api rankApi = new Api(rankCallBack, mApp);
		rankApi.save_money_rank();
		dismissLoadingLayout();
		contentScroll.setVisibility(View.VISIBLE);
	}

	
	
	//填充用户存钱排名年排行
	public static void fillYearRanks(SaveMoneyActivity aty, ArrayList ranks) {
		// Old rows are cleared first, so calling this again replaces the list instead of appending
		// to it. An empty list leaves the container empty.
		aty.yearRankList.removeAllViews();
		for(int i=0; i<ranks.size(); i++) {
			// Each row is inflated with a null parent and then added, so it is a fresh view. Its
			// child views are looked up inside that row, not in the activity.
			View item = aty.inflater.inflate(R.layout.activity_savemoney_rank_item, null);
			aty.yearRankList.addView(item);
			TextView rank = (TextView)item.findViewById(R.id.rank_no);
			ImageView portrait = (ImageView)item.findViewById(R.id.user_portrait);
			TextView nickname = (TextView)item.findViewById(R.id.user_nickname);
			TextView amount = (TextView)item.findViewById(R.id.user_save_money);
			// The rank number, for example 3, becomes the text "3". The amount is prefixed with ￥,
			// so a money value of 120 shows as ￥120.
			rank.setText(new StringBuilder(String.valueOf(((SaveMoneyRank.Year)ranks.get(i)).rank)).toString());
			AsyncImageUtils.setImagePicasso(aty.mContext, portrait, ((SaveMoneyRank.Year)ranks.get(i)).avatar, R.drawable.pic_1);
			nickname.setText(((SaveMoneyRank.Year)ranks.get(i)).nick);
			amount.setText("￥" + ((SaveMoneyRank.Year)ranks.get(i)).money);
		}
	}

	//填充用户存钱排名月排行
	public static void fillMonthRanks(SaveMoneyActivity aty, ArrayList ranks) {
		// Uses the same row-building steps as fillYearRanks, but targets monthRankList and casts
		// each entry to Month.
		aty.monthRankList.removeAllViews();
		for(int i=0; i<ranks.size(); i++) {
			View item = aty.inflater.inflate(R.layout.activity_savemoney_rank_item, null);
			aty.monthRankList.addView(item);
			TextView rank = (TextView)item.findViewById(R.id.rank_no);
			ImageView portrait = (ImageView)item.findViewById(R.id.user_portrait);
			TextView nickname = (TextView)item.findViewById(R.id.user_nickname);
			TextView amount = (TextView)item.findViewById(R.id.user_save_money);
			rank.setText(new StringBuilder(String.valueOf(((SaveMoneyRank.Month)ranks.get(i)).rank)).toString());
			AsyncImageUtils.setImagePicasso(aty.mContext, portrait, ((SaveMoneyRank.Month)ranks.get(i)).avatar, R.drawable.pic_1);
			nickname.setText(((SaveMoneyRank.Month)ranks.get(i)).nick);
			amount.setText("￥" + ((SaveMoneyRank.Month)ranks.get(i)).money);
		}
	}
}
