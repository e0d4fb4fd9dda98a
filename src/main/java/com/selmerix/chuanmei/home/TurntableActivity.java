/*
 * Runs a prize wheel screen. onCreate captures the display metrics, links the views and attaches
 * listeners, then issues three Api requests: the day count and the wheel contents, both keyed by
 * the stored city_id, and the wheel intro. Last, it registers a login broadcast receiver, which
 * onDestroy unregisters. As the turnplate listener, onStartTurnplate either sends a logged-out
 * user to sign in or requests an award. onStopTurnplate shows the outcome held in awardTurn, which
 * is set through the static setAwardTurn accessor.
 */
package com.selmerix.chuanmei.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.MyTurnplateView;
import com.selmerix.chuanmei.widget.MyTurnplateView.OnTurnplateListener;
import com.selmerix.chuanmei.widget.MyTurnplateView.Point;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.TurntableHelpCallBack;
import unnamed.TurntableRecordClickListener;
import unnamed.TurntableBackListener;
import unnamed.TurntableDummyClickListener;
import unnamed.TurntableRecordLoginListener;
import unnamed.TurnCountCallBack;
import unnamed.TurntableDrawCallBack;
import unnamed.TurntableListCallBack;
import unnamed.LoginStatusReceiver;
import unnamed.TurntableNoopClickListener;
import unnamed.TurntableShareClickListener;
import unnamed.TurntableIdleClickListener;
import unnamed.TurntableHideTipListener;

public class TurntableActivity extends FLActivity implements OnTurnplateListener
{
	public LinearLayout awardLayout;
	public LinearLayout resultLayout;
	public LinearLayout addressLayout;
	public TextView hintText;
	public TextView pointsText;
	
	/**
	 * Filled in onCreate before linkUiVar, so code that runs after that point can read the screen
	 * size.
	 */
	public DisplayMetrics displayMetrics;
	/**
	 * Starts null and is never assigned in this class, yet onStartTurnplate calls it on the
	 * logged-out path. It must therefore be set before the wheel starts.
	 */
	public MyTurnplateView turnplateView = null;
	public ArrayList<TurnType> turnList = null;
	public HelpType helpInfo;
	
	private BroadcastReceiver loginReceiver;
	
	private TurnType currentTurn;
	private TurnType awardTurn;
	private TextView titleText;
	TextView userDayCountText;
	private TextView dayCountText;
	public TextView messageText;
	private Button ruleButton;
	private Button backButton;
	Button introButton;
	Button recordButton;
	Button exchangeButton;
	/**
	 * Fixed at 95. It is only exposed through getTurnLimit, and nothing in this class changes it.
	 */
	private int turnLimit = 95;
	
    CallBack wheelIntroCallBack = new TurntableHelpCallBack(this);
    public CallBack dayCountCallBack = new TurnCountCallBack(this);
    CallBack awardCallBack = new TurntableDrawCallBack(this);
    CallBack wheelCallBack = new TurntableListCallBack(this);
	
    /**
     * Returns dayCountText, the tx_turntable_times view, not a layout.
     */
    public static TextView getAwardLayoutText(TurntableActivity aty) {
		return aty.dayCountText;
	}
    
    public static TextView getTitleText(TurntableActivity aty) {
		return aty.titleText;
	}
    
    public static int getTurnLimit(TurntableActivity aty) {
		return aty.turnLimit;
	}
    
    public static void setCurrentTurn(TurntableActivity aty, TurnType turn) {
		aty.currentTurn = turn;
	}
    
    public static TurnType getCurrentTurn(TurntableActivity aty) {
		return aty.currentTurn;
	}
    
    public static void setAwardTurn(TurntableActivity aty, TurnType turn) {
		aty.awardTurn = turn;
	}
    
    public static TurnType getAwardTurn(TurntableActivity aty) {
		return aty.awardTurn;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	
        TAG = TAG;
        setContentView(R.layout.activity_turn_table);
        
        displayMetrics = new DisplayMetrics( );    
        getWindowManager( ).getDefaultDisplay( )
        		.getMetrics(displayMetrics);  
        
        linkUiVar();
        bindListener();
        ensureUi();
        
        // Registered after ensureUi, for the com.selmerix.user.login action only. It must stay paired
        // with the unregisterReceiver in onDestroy.
        loginReceiver = new LoginStatusReceiver(this);
        IntentFilter homeFilter = new IntentFilter();    
        homeFilter.addAction("com.selmerix.user.login");
        this.registerReceiver(loginReceiver, homeFilter);
    }
    
    @Override
	public void linkUiVar() {
		// ruleButton is bound to btn_record and recordButton to btn_title_share, so the field
		// names do not match the view ids. Check the ids before changing a listener.
		ruleButton = (Button)findViewById(R.id.btn_record);
		backButton = (Button)findViewById(R.id.btn_title_left);
		titleText = (TextView)findViewById(R.id.title_text);
		awardLayout = (LinearLayout)findViewById(R.id.ll_turntable_right);
		dayCountText = (TextView)findViewById(R.id.tx_turntable_times);
		userDayCountText = (TextView)findViewById(R.id.award_title);
		pointsText = (TextView)findViewById(R.id.user_point);
		messageText = (TextView)findViewById(R.id.intro);
		hintText = (TextView)findViewById(R.id.hint);
		introButton = (Button)findViewById(R.id.btn_turntable_info);
		recordButton = (Button)findViewById(R.id.btn_title_share);
		resultLayout = (LinearLayout)findViewById(R.id.award);
		exchangeButton = (Button)findViewById(R.id.btn_exchange);
		addressLayout = (LinearLayout)findViewById(R.id.address);
		
	}
	
    @Override
	public void bindListener() {
    	resultLayout.setOnClickListener(new TurntableNoopClickListener(this));
    	recordButton.setOnClickListener(new TurntableShareClickListener(this));    
    	addressLayout.setOnClickListener(new TurntableIdleClickListener(this));
    	exchangeButton.setOnClickListener(new TurntableHideTipListener(this));
    	introButton.setOnClickListener(new TurntableRecordClickListener(this));
    	backButton.setOnClickListener(new TurntableBackListener(this));
    	awardLayout.setOnClickListener(new TurntableDummyClickListener(this));
    	ruleButton.setOnClickListener(new TurntableRecordLoginListener(this));
	}
	
    @Override
    protected void onDestroy ( )
    {
    	super.onDestroy( );
    	
    	//取消登录广播
    	this.unregisterReceiver(loginReceiver);
    }
    
	@Override
	public void ensureUi() {
        Api api = new Api(dayCountCallBack, mApp);
        // The day-count and wheel requests pass the same stored city_id preference; the intro
        // request takes no argument.
        api.getUserDayCount(mApp.getPreference("city_id"));
        
        Api api1 = new Api(wheelCallBack, mApp);
        api1.get_wheel(mApp.getPreference("city_id"));
        
        Api api2 = new Api(wheelIntroCallBack, mApp);
        api2.get_wheel_intro();
	}
	
	@Override
	public void onStopTurnplate(Point pt)
	{
		// awardTurn must be set before the wheel stops. Type 2 shows the server message and the
		// address layout. Types 3 and 4 show the title and the result layout and send the
		// points-update broadcast. Type 1 shows the title and result layout with no broadcast. For
		// example, type 3 with title X shows 您获得了 X. Any other type changes nothing on screen.
		if(awardTurn.type == 2) {
			messageText.setText(awardTurn.message);
			addressLayout.setVisibility(View.VISIBLE);
		}else if(awardTurn.type == 3 || awardTurn.type == 4) {
			messageText.setText("您获得了 " + awardTurn.title);
			resultLayout.setVisibility(View.VISIBLE);
			Intent intent = new Intent();
			// The broadcast carries no extras; receivers of com.selmerix.point.update2 only learn that
			// points changed.
			intent.setAction("com.selmerix.point.update2");  
		    sendBroadcast(intent);
		}else if(awardTurn.type == 1 || awardTurn.type == 4) {
			messageText.setText("您获得了 " + awardTurn.title);
			resultLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onStartTurnplate()
	{
		
		// When the user is not logged in, signin() runs and the wheel's tuning flag is cleared, so
		// no award request is made. Otherwise get_award is sent with the city_id preference, and
		// awardCallBack handles the reply.
		if(!mApp.isLogged())
		{
			signin();
			turnplateView.setTuningFalse();
		}
		else
		{
			Api api = new Api(awardCallBack, mApp);
			api.get_award(mApp.getPreference("city_id"));
		}
	}
}
