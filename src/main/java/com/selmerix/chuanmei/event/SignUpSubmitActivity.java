/*
 * Sign-up form for one event that collects a name and a phone number and lets the user choose
 * between two option buttons. The event arrives as a HotRecommendType parcel, which ensureUi shows
 * in the header texts after linkUiVar and bindListener have run. Listener classes given this
 * activity handle every click, and they reach the private inputs and option buttons through the
 * static getters. signUpCallBack is built with this activity so its handler can reach the public
 * fields.
 */
package com.selmerix.chuanmei.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.DialogCloseClickListener2;
import unnamed.DialogSignUpClickListener2;
import unnamed.EmptyClickListener2;
import unnamed.SignUpCloseClickListener;
import unnamed.SignUpSubmitCallback;
import unnamed.SignUpSubmitClickListener;
import unnamed.SignUpTypeOneClickListener;
import unnamed.SignUpTypeTwoClickListener;

public class SignUpSubmitActivity extends FLActivity {

	private Button closeButton;
	private TextView titleView;
	private TextView tagView;
	private EditText nameInput;
	private EditText phoneInput;
	private Button firstOptionButton;
	private Button secondOptionButton;
	private Button nextButton;
	public HotRecommendType recommendType;
	private ScrollView contentView;
	Button confirmButton;
	Button submitButton;
	/**
	 * Starts at 1 to match firstOptionButton, which linkUiVar marks selected. The field and the
	 * button state must be changed together to stay in agreement.
	 */
	public int selectedType = 1;
	public FavResponse favResponse;
	public LinearLayout agreementLayout;

	/**
	 * Built during field initialisation, before onCreate binds any view.
	 */
	public CallBack signUpCallBack = new SignUpSubmitCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_event_signup);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		titleView = (TextView) findViewById(R.id.event_title_text);
		tagView = (TextView) findViewById(R.id.event_rank_text);
		closeButton = (Button) findViewById(R.id.header_back_btn);
		nameInput = (EditText) findViewById(R.id.name_input);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		firstOptionButton = (Button) findViewById(R.id.first_option_btn);
		firstOptionButton.setSelected(true);
		secondOptionButton = (Button) findViewById(R.id.second_option_btn);
		nextButton = (Button) findViewById(R.id.submit_btn);
		contentView = (ScrollView) findViewById(R.id.scrollview);

		// The confirm and dialog submit buttons are separate from the form's own submit button,
		// which is held in nextButton.
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		submitButton = (Button) findViewById(R.id.dialog_submit_btn);

		agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
	}

	@Override
	public void bindListener() {

		agreementLayout
				.setOnClickListener(new EmptyClickListener2(this));
		confirmButton.setOnClickListener(new DialogCloseClickListener2(this));
		submitButton.setOnClickListener(new DialogSignUpClickListener2(this));

		closeButton.setOnClickListener(new SignUpCloseClickListener(this));
		firstOptionButton.setOnClickListener(new SignUpTypeOneClickListener(
				this));
		secondOptionButton
				.setOnClickListener(new SignUpTypeTwoClickListener(this));
		nextButton.setOnClickListener(new SignUpSubmitClickListener(this));
	}

	@Override
	public void ensureUi() {
		contentView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		Intent i = getIntent();
		// The hotRecommendType extra is required. If it is missing, reading its title throws
		// NullPointerException before the content is shown.
		recommendType = i.getParcelableExtra("hotRecommendType");
		titleView.setText(recommendType.title);
		tagView.setText(recommendType.tag);
		// The loading layout is shown and dismissed within this one call, because all data comes
		// from the Intent and nothing is fetched.
		contentView.setVisibility(View.VISIBLE);
		dismissLoadingLayout();

	}

	/**
	 * Static getters expose the private form views to the listener classes. They return the
	 * instances bound in linkUiVar.
	 */
	public static EditText getNameInput(SignUpSubmitActivity signUpSubmitActivity) {
		return signUpSubmitActivity.nameInput;
	}

	public static EditText getPhoneInput(SignUpSubmitActivity signUpSubmitActivity) {
		return signUpSubmitActivity.phoneInput;
	}

	public static Button getNextButton(SignUpSubmitActivity signUpSubmitActivity) {
		return signUpSubmitActivity.nextButton;
	}

	public static Button getFirstOptionButton(SignUpSubmitActivity signUpSubmitActivity) {
		return signUpSubmitActivity.firstOptionButton;
	}

	public static Button getSecondOptionButton(SignUpSubmitActivity signUpSubmitActivity) {
		return signUpSubmitActivity.secondOptionButton;
	}
}
