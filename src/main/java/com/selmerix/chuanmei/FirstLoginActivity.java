/*
 * Sign-in calendar screen. The constructor fixes today's year, month and day; onCreate then finds
 * the views, wires five click listeners, and in ensureUi hides the scroll view behind a loading
 * message, shows the date and starts three Api requests, each reporting to its own callback field.
 * The reminder button's selected state is read from and written back to the sign_flag preference.
 * The static getters and setCalendarAdapter give code outside the class, handed this activity,
 * access to its private views, date fields and calendar adapter.
 */
package com.selmerix.chuanmei;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.FirstResponse;
import com.selmerix.chuanmei.type.SignRecord;
import com.selmerix.chuanmei.widget.CalendarAdapter;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.FirstLoginCalendarCallback;
import unnamed.FirstLoginCheckInCallback;
import unnamed.FirstLoginCloseClickListener;
import unnamed.FirstLoginInviteClickListener;
import unnamed.FirstLoginPointCallback;
import unnamed.FirstLoginReminderToggleListener;
import unnamed.FirstLoginRulesClickListener;
import unnamed.FirstLoginSignClickListener;
import unnamed.FirstLoginSignInfoCallback;

/**第一次登陆，签到活动*/
public class FirstLoginActivity extends FLActivity {
	
	LinearLayout layout;
	public ScrollView scrollView;
	private Button prevMonthButton;
	private Button signButton;
	private Button backButton;
	private TextView titleText;
	private TextView dateText;
	public  FirstResponse response;
	private TextView signedText;
	private TextView pointsText;
	/**已签到*/
	private TextView signCountText;
	/**
	 * Nothing in this class builds the adapter; it is only stored and read through
	 * setCalendarAdapter and getCalendarAdapter.
	 */
	private CalendarAdapter calendarAdapter;
	/**日历*/
	public GridView calendarGrid;
	/**
	 * Set by the constructor, so they hold the date the activity object was created, before
	 * onCreate runs.
	 */
	private int year = 0;
	private int month = 0;
	private int day = 0;
	/**时间*/
	private String dateString = "";
	public ArrayList<SignRecord> signRecords;
	private Button todayButton;
	
	/**签到信息回调（回调是否已签到）*/
	public CallBack checkSignCallBack = new FirstLoginSignInfoCallback(this);
	/**签到状态回调*/
	public CallBack signStatusCallBack = new FirstLoginCheckInCallback(this);
	/**签到记录回调*/
	public CallBack signRecordCallBack = new FirstLoginCalendarCallback(this);
	/**回调是否完善资料*/
	CallBack morePointCallBack = new FirstLoginPointCallback(this);
	
	
	/**
	 * Static accessor taking the activity as argument, so code outside the class can read this
	 * private button.
	 */
	public static Button getPrevMonthButton(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.prevMonthButton;
	}


	public static Button getSignButton(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.signButton;
	}


	public static TextView getTitleText(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.titleText;
	}

	public static TextView getSignedText(
			FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.signedText;
	}


	public static TextView getPointsText(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.pointsText;
	}


	public static TextView getSignCountText(
			FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.signCountText;
	}


	public static void setCalendarAdapter(FirstLoginActivity firstLoginActivity,
			CalendarAdapter calendarAdapter) {
		
		firstLoginActivity.calendarAdapter = calendarAdapter;
		
	}


	public static CalendarAdapter getCalendarAdapter(
			FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.calendarAdapter;
	}
    
    public FirstLoginActivity(){
    	// 获取当前日期
    	Date date = new Date();
    	// The pattern yyyy-M-d has no zero padding, so for the seventh day of the third month the
    	// string ends in -3-7; splitting on the dash gives three parts, parsed below to month 3
    	// and day 7.
    	dateString = (new SimpleDateFormat("yyyy-M-d")).format(date);
    	year = Integer.parseInt(dateString.split("-")[0]);
    	month = Integer.parseInt(dateString.split("-")[1]);
    	day = Integer.parseInt(dateString.split("-")[2]);
    }
	
	public static int getYear(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.year;
	}
	

	public static int getMonth(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.month;
	}
	

	public static int getDay(FirstLoginActivity firstLoginActivity) {
		return firstLoginActivity.day;
	}
 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.TAG = TAG;
		this.setContentView(R.layout.activity_first_login);
		
		
		// linkUiVar must come first, because bindListener and ensureUi dereference the views it
		// looks up.
		linkUiVar();
        
        bindListener();
        
        ensureUi();
	}

	

	/** 注册界面UI变量 */
	@Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.button_back);
		prevMonthButton = (Button)findViewById(R.id.prevMonth);
		titleText =(TextView)findViewById(R.id.title);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		layout = (LinearLayout)findViewById(R.id.layout);
		todayButton = (Button)findViewById(R.id.todayButton);
		calendarGrid =(GridView)findViewById(R.id.calendar);
		dateText = (TextView)findViewById(R.id.date);
		signButton = (Button)findViewById(R.id.signButton);
		signedText = (TextView)findViewById(R.id.signedText);
	    pointsText = (TextView)findViewById(R.id.pointsText);
	
		signCountText = (TextView)findViewById(R.id.signCountText );
	}

	/** 绑定UI事件 */
	@Override
	public void bindListener() {
		// Pairing is by listener class, not by button names: prevMonthButton gets the sign
		// listener, todayButton the rules listener, signButton the reminder toggle, and the whole
		// layout the invite listener.
		backButton.setOnClickListener(new FirstLoginCloseClickListener(this));//关闭
		prevMonthButton.setOnClickListener(new FirstLoginSignClickListener(this));
		layout.setOnClickListener(new FirstLoginInviteClickListener(this));
		todayButton.setOnClickListener(new FirstLoginRulesClickListener(this));
		signButton.setOnClickListener(new FirstLoginReminderToggleListener(this));
		
	}

	
	@Override
	public void ensureUi() {
		// Content stays hidden behind the loading message; this method never makes it visible
		// again.
		scrollView.setVisibility(View.GONE);
		
		
		
		//UI
		showLoadingLayout("努力加载中....");
		// Uses the constructor's fields, so the shown date is when the activity object was made.
		dateText.setText(year +"年" + month + "月" + day + "日");
		
		
		//签到信息
		Api api = new Api(checkSignCallBack, mApp);
		// Three separate requests start here, each with a new Api and its own callback: sign-in
		// status, sign records and profile-completion points.
		api.check_sign_in();
		
		//签到记录 
		new Api(signRecordCallBack, mApp).sign_record();
		
		//完善资料
		new Api(morePointCallBack, mApp).more_point();
		
		//签到提醒图标状态
		boolean signFlag=mApp.getPref().getBoolean("sign_flag", false);
		
		// If the first preference is false or missing, the reminder is turned on and sign_flag
		// stored true; otherwise sign_flag decides. Example: first true and sign_flag false leaves
		// the button unselected and stores false. This method never writes first.
		if(!mApp.getPref().getBoolean("first", false)){
			signButton.setSelected(true);
			mApp.getPref().edit().putBoolean("sign_flag", true).commit();
		}else if(signFlag){
			signButton.setSelected(true);
			mApp.getPref().edit().putBoolean("sign_flag", true).commit();
		}else{
			signButton.setSelected(false);
			mApp.getPref().edit().putBoolean("sign_flag", false).commit();
		}
		
	}

}
