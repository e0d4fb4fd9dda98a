/*
 * Feedback form where the user picks a category from a spinner and types a message. ensureUi hides
 * the form behind a loading layout and requests the category list with categoryCallBack, and
 * categories stays null until something fills it. Submission runs through a click listener and the
 * public submitCallBack, and the static getters give such outside classes the content field,
 * title, scroll view and spinner.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.AdviseType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.AdviseListCallBack;
import unnamed.FeedbackCallBack;
import unnamed.AdviseFinishClickListener;
import unnamed.SubmitFeedbackClickListener;
import unnamed.AdviseItemSelectedListener;

public class AdviseSubActivity extends FLActivity {
	
	private TextView titleView;
	private Button backButton, saveButton;
	private EditText contentEdit;
	/**
	 * Public and never set in this class, so it is 0 until outside code writes it.
	 */
	public int selectedPosition;

	private Spinner categorySpinner;
	
	public ArrayList<AdviseType> categories = null;
	
	/**
	 * Package-private and used only by ensureUi, unlike the public submitCallBack.
	 */
	CallBack categoryCallBack = new AdviseListCallBack(this);
	public CallBack submitCallBack = new FeedbackCallBack(this);

	public static EditText getContentEdit(AdviseSubActivity Instance) {
		return Instance.contentEdit;
	}
	
	public static TextView getTitleView(AdviseSubActivity Instance) {
		return Instance.titleView;
	}
	
	public static ScrollView getContentScroll(AdviseSubActivity Instance) {
		return Instance.contentScroll;
	}
	
	public static Spinner getCategorySpinner(AdviseSubActivity Instance) {
		return Instance.categorySpinner;
	}
	
	/**
	 * Declared below its getter, but assigned in linkUiVar like the other views.
	 */
	private ScrollView contentScroll;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_advise_sub);
		
		linkUiVar();
		bindListener();
		ensureUi();
		
	}
	
	@Override
	public void linkUiVar() {
		
		backButton = (Button)findViewById(R.id.top_btn_left);
		contentEdit = (EditText)findViewById(R.id.advice_content_edit);
		titleView = (TextView) findViewById(R.id.top_txt_title);
		saveButton = (Button) findViewById(R.id.top_btn_right);
		contentScroll = (ScrollView)findViewById(R.id.activity_content);
		// The category spinner uses the layout id product_color_spinner, so look it up under that
		// id.
		categorySpinner = (Spinner) findViewById(R.id.product_color_spinner);
		
	}

	@Override
	public void bindListener() {
		
		backButton.setOnClickListener(new AdviseFinishClickListener(this));
		saveButton.setOnClickListener(new SubmitFeedbackClickListener(this));
		categorySpinner.setOnItemSelectedListener(new AdviseItemSelectedListener(this));
		
	}

	@Override
	public void ensureUi() {
		
		// The form stays hidden until the category response is handled; this class never shows it
		// again.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("\u52aa\u529b\u52a0\u8f7d\u2026\u2026");
		Api api = new Api(categoryCallBack, mApp);
		api.category_lists();
		
	}
	
}
