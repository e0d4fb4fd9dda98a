/*
 * Screen for writing a reply about one goods item of an order. ensureUi reads a GoodsSub
 * parcelable and order_id from the intent, shows the goods title and spec, and keeps shopId and
 * orderId in public fields for the outside listener and callback classes. The five option buttons
 * share one ReplyScoreClickListener, and the chosen option lives in selectedOption, which outside
 * classes read and write through the static accessors. Each listener and replyCallBack is built
 * with this activity.
 */
package com.selmerix.chuanmei.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.GoodsSub;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.ReplyEmptyClickListener;
import unnamed.ReplyFinishClickListener;
import unnamed.ReplyHideAndFinishClickListener;
import unnamed.ReplyScoreClickListener;
import unnamed.ReplySubmitCallback;
import unnamed.ReplySubmitClickListener;

public class ReplyActivity extends FLActivity {
	private Button backButton;
	private Button option1Button;
	private Button option2Button;
	private Button option3Button;
	private Button option4Button;
	private Button option5Button;
	private Button homeButton;
	private EditText contentEditText;
	private TextView goodsTitleView;
	private TextView goodsSpecView;
	public TextView replyTargetView;
	/**
	 * Starts at 0 and changes only through setSelectedOption.
	 */
	private int selectedOption = 0;

	public int orderId;
	public LinearLayout rootLayout;
	Button submitButton;
	public int shopId;
	public CallBack replyCallBack = new ReplySubmitCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_comment1);
		// The order matters: bindListener and ensureUi use view fields that linkUiVar sets.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.back_button);
		// option1Button is looked up by id photo, while the other four use option2 to option5.
		option1Button = (Button) findViewById(R.id.photo);
		option2Button = (Button) findViewById(R.id.option2);
		option3Button = (Button) findViewById(R.id.option3);
		option4Button = (Button) findViewById(R.id.option4);
		option5Button = (Button) findViewById(R.id.option5);
		homeButton = (Button) findViewById(R.id.cancel_order_button);
		contentEditText = (EditText) findViewById(R.id.comment_content);
		goodsTitleView = (TextView) findViewById(R.id.goods_title);
		goodsSpecView = (TextView) findViewById(R.id.goods_spec);
		replyTargetView = (TextView) findViewById(R.id.order_status);
		submitButton = (Button) findViewById(R.id.right_action_button);
		rootLayout = (LinearLayout) findViewById(R.id.layout);
	}

	@Override
	public void bindListener() {
		rootLayout.setOnClickListener(new ReplyEmptyClickListener(this));
		backButton.setOnClickListener(new ReplyFinishClickListener(this));
		submitButton
				.setOnClickListener(new ReplyHideAndFinishClickListener(this));
		homeButton.setOnClickListener(new ReplySubmitClickListener(this));
		// One instance serves all five buttons, so the clicked view passed to onClick is the only
		// thing that tells them apart.
		ReplyScoreClickListener scoreClickListener = new ReplyScoreClickListener(
				this);
		option1Button.setOnClickListener(scoreClickListener);
		option2Button.setOnClickListener(scoreClickListener);
		option3Button.setOnClickListener(scoreClickListener);
		option4Button.setOnClickListener(scoreClickListener);
		option5Button.setOnClickListener(scoreClickListener);
	}

	@Override
	public void ensureUi() {
		Intent intent = getIntent();
		// Requires the goodsSubType extra: without it the result is null and reading shop_id on
		// the next line throws.
		GoodsSub goodsSub = intent.getParcelableExtra("goodsSubType");
		shopId = goodsSub.shop_id;
		// Defaults to 0 when the intent has no order_id.
		orderId = intent.getIntExtra("order_id", 0);
		goodsTitleView.setText(goodsSub.title);
		// Joins spec title and name with no separator, e.g. "颜色" and "红色" show as "颜色红色".
		goodsSpecView.setText(String.valueOf(goodsSub.standard_title)
				+ goodsSub.standard_name);
	}

	/**
	 * These accessors hand private fields to the outside listener classes without copying them.
	 */
	public static EditText getContentEditText(ReplyActivity replyActivity) {
		return replyActivity.contentEditText;
	}

	public static Button getOption1Button(ReplyActivity replyActivity) {
		return replyActivity.option1Button;
	}

	public static Button getOption2Button(ReplyActivity replyActivity) {
		return replyActivity.option2Button;
	}

	public static Button getOption3Button(ReplyActivity replyActivity) {
		return replyActivity.option3Button;
	}

	public static Button getOption4Button(ReplyActivity replyActivity) {
		return replyActivity.option4Button;
	}

	public static Button getOption5Button(ReplyActivity replyActivity) {
		return replyActivity.option5Button;
	}

	public static int getSelectedOption(ReplyActivity replyActivity) {
		return replyActivity.selectedOption;
	}

	public static void setSelectedOption(ReplyActivity replyActivity,
			int selectedOption) {
		replyActivity.selectedOption = selectedOption;
	}

}
