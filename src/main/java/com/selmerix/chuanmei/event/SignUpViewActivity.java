/*
 * Detail page for an event, loaded from the server by id. ensureUi hides the content, disables the
 * two header arrow buttons and starts an activity_info request whose response goes to
 * activityInfoCallBack. That callback receives this activity and reaches the private views through
 * the many static getters. A broadcast receiver for the login and apply actions is registered in
 * onCreate and released in onDestroy. The arrow buttons, the back button and the info layout each
 * get a listener class that takes this activity.
 */
package com.selmerix.chuanmei.event;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;

import unnamed.LoginStateReceiver;
import unnamed.ShareResultHandler;
import unnamed.SignUpApplyListener;
import unnamed.SignUpDetailCallback;
import unnamed.SignUpFavCallback;
import unnamed.SignUpFavoriteListener;
import unnamed.SignUpFinishListener;
import unnamed.SignUpShareListener;

public class SignUpViewActivity extends FLActivity {

	public TextView titleView;
	/**
	 * Assigned to the inherited TAG in onCreate.
	 */
	private String logTag = "SignUpViewActivity";
	private Button closeButton;
	private ImageButton leftArrowButton;
	private ImageButton rightArrowButton;
	private TextView headerTitleView;
	private TearDownTextView tearDownText;

	private TextView countView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView priceView;
	private TextView statusView;
	public HotRecommendType recommendType;
	public HotRecommendType hotType;
	private ImageView coverImage;
	private BroadcastReceiver loginReceiver;
	private LinearLayout infoLayout;
	public LinearLayout bottomLayout;
	/**
	 * 0 means no "id" extra was passed. ensureUi then falls back to the ids inside recommendType.
	 */
	public int activityId;
	private RelativeLayout rootLayout;
	private ScrollView scrollView;
	Button confirmButton;
	Button submitButton;
	LinearLayout agreementLayout;

	public FavResponse favResponse;

	@SuppressLint("NewApi")
	public CallBack activityInfoCallBack = new SignUpDetailCallback(this);
	public CallBack favCallBack = new SignUpFavCallback(this);
	Handler.Callback handlerCallBack = new ShareResultHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = logTag;
		setContentView(R.layout.activity_event_signup_view);
		linkUiVar();
		bindListener();
		ensureUi();

		// Registered after ensureUi has started loading. onDestroy unregisters this same instance,
		// so the pair must stay together.
		loginReceiver = new LoginStateReceiver(this);
		IntentFilter registerIntent = new IntentFilter();
		registerIntent.addAction("com.selmerix.user.login");
		registerIntent.addAction("com.selmerix.event.apply");
		registerReceiver(loginReceiver, registerIntent);
	}


	@Override
	public void linkUiVar() {
		closeButton = (Button) findViewById(R.id.header_back_btn);
		leftArrowButton = (ImageButton) findViewById(R.id.left_arrow_btn);
		rightArrowButton = (ImageButton) findViewById(R.id.right_arrow_btn);
		headerTitleView = (TextView) findViewById(R.id.header_title_text);
		tearDownText = (TearDownTextView) findViewById(R.id.description_text);
		countView = (TextView) findViewById(R.id.count_text);
		startTimeView = (TextView) findViewById(R.id.start_time);
		// endTimeView, priceView and titleView are bound to R.id.event_title_text,
		// R.id.event_rank_text and R.id.amount_text. Code using the getters gets the views with
		// those ids, whatever the field names suggest.
		endTimeView = (TextView) findViewById(R.id.event_title_text);
		priceView = (TextView) findViewById(R.id.event_rank_text);
		statusView = (TextView) findViewById(R.id.status_text);
		coverImage = (ImageView) findViewById(R.id.cover_image);
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		scrollView = (ScrollView) findViewById(R.id.scrollview);

		confirmButton = (Button) findViewById(R.id.confirm_btn);
		submitButton = (Button) findViewById(R.id.dialog_submit_btn);

		agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
		rootLayout = (RelativeLayout)findViewById(R.id.root_layout);

		titleView = (TextView)findViewById(R.id.amount_text);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);
	}


	@Override
	public void bindListener() {
		rightArrowButton.setOnClickListener(new SignUpFavoriteListener(this));
		closeButton.setOnClickListener(new SignUpFinishListener(this));
		infoLayout.setOnClickListener(new SignUpApplyListener(this));
		leftArrowButton.setOnClickListener(new SignUpShareListener(this));
	}

	@Override
	public void ensureUi() {
		scrollView.setVisibility(View.GONE);
		// Both arrow buttons stay disabled from here until other code re-enables them, so taps on
		// them reach no listener while the content is hidden.
		leftArrowButton.setEnabled(false);
		rightArrowButton.setEnabled(false);
		// ensureUi leaves the loading layout up and the scroll view gone, and neither is undone
		// anywhere in this class.
		showLoadingLayout("努力加载中...");
		Intent i = getIntent();
		recommendType = i.getParcelableExtra("hotRecommendType");
		activityId = i.getIntExtra("id", 0);
		// The id is chosen in this order: a non-zero "id" extra, then recommendType.activity_id,
		// then recommendType.id. With no id extra and an activity_id of 15, the request is
		// activity_info(15). If both are 0, it uses recommendType.id. If the extra is 0 and the
		// parcel is missing, recommendType is null and the else-if throws NullPointerException.
		if (activityId != 0) {
			new Api(activityInfoCallBack, mApp).activity_info(
					activityId);
		} else if (recommendType.activity_id != 0) {
			new Api(activityInfoCallBack, mApp).activity_info(
					recommendType.activity_id);
		} else {
			new Api(activityInfoCallBack, mApp).activity_info(
					recommendType.id);
		}
	}

	/**
	 * Static getters hand the private views to the callback and listener classes. Each returns the
	 * instance bound in linkUiVar, so it is null if called before onCreate.
	 */
	public static ImageButton getLeftArrowButton(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.leftArrowButton;
	}

	public static ImageButton getRightArrowButton(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.rightArrowButton;
	}
	
	public static TextView getHeaderTitleView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.headerTitleView;
	}
	
	public static TextView getEndTimeView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.endTimeView;
	}
	
	public static TextView getStartTimeView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.startTimeView;
	}
	
	public static TextView getPriceView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.priceView;
	}
	
	public static TextView getStatusView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.statusView;
	}
	
	public static TearDownTextView getTearDownText(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.tearDownText;
	}
	
	public static TextView getCountView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.countView;
	}
	
	public static ImageView getCoverImage(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.coverImage;
	}
	
	public static LinearLayout getInfoLayout(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.infoLayout;
	}
	
	public static RelativeLayout getRootLayout(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.rootLayout;
	}
	
	public static ScrollView getScrollView(SignUpViewActivity signUpViewActivity) {
		return signUpViewActivity.scrollView;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the receiver that onCreate registered. Each instance registers exactly once, so
		// this matches that single registration.
		unregisterReceiver(loginReceiver);
	}
}
