/*
 * Lets a user pick a reason and cancel an order. onCreate loads the layout, then runs linkUiVar,
 * bindListener and ensureUi in that order. The order matters because listeners are attached to the
 * views that linkUiVar finds, and the views are null before it runs. ensureUi hides the content,
 * shows a loading message, reads the order id and requests the list of cancel reasons, with the
 * answer going to reasonCallBack. The public fields and static getters give the separate listener
 * and callback classes access to this screen's state and views, such as the chosen reason and the
 * reason input.
 */
package com.selmerix.chuanmei.order;

import android.content.Intent;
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

import unnamed.CancelBackListener;
import unnamed.CancelCallBack;
import unnamed.CancelSubmitListener;
import unnamed.ReasonCallBack;
import unnamed.ReasonSelectedListener;

public class CancelActivity extends FLActivity {

	private Button submitButton;
	private EditText reasonInput;
	private Button backButton;
	private ScrollView contentScroll;
	private Spinner reasonSpinner;
	private TextView statusText;
	
	public ArrayList<AdviseType> adviseList = null;
	public int orderId;
	public int selectedReason;

	public CallBack cancelCallBack = new CancelCallBack(this);
	public CallBack reasonCallBack = new ReasonCallBack(this);
	
	// 供回调与监听器访问的控件
	public static ScrollView getContentScroll(CancelActivity activity) {
		// Private views are exposed through these static accessors, so each one returns null until
		// linkUiVar has run.
		return activity.contentScroll;
	}

	public static Spinner getReasonSpinner(CancelActivity activity) {
		return activity.reasonSpinner;
	}

	public static EditText getReasonInput(CancelActivity activity) {
		return activity.reasonInput;
	}

	public static TextView getStatusText(CancelActivity activity) {
		return activity.statusText;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		// The layout must be set before linkUiVar, because findViewById only searches the content
		// view that is already set.
		setContentView(2130903063);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		submitButton = (Button) this.findViewById(R.id.back_cancel);
		reasonInput = (EditText) this.findViewById(R.id.reason_input);
		backButton = (Button) this.findViewById(R.id.back);
		contentScroll = (ScrollView) this.findViewById(2131230749);
		reasonSpinner = (Spinner) this.findViewById(R.id.reason_spinner);
		statusText = (TextView) this.findViewById(R.id.status);
	}

	@Override
	public void bindListener() {
		
		submitButton.setOnClickListener(new CancelSubmitListener(this));
		backButton.setOnClickListener(new CancelBackListener(this));
		reasonSpinner.setOnItemSelectedListener(new ReasonSelectedListener(this));
	}

	@Override
	public void ensureUi() {
		
		// Content stays hidden and the loading layout stays shown while the reason list request is
		// outstanding.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载……");
		
		Intent intent = getIntent();		
		// When the launching intent has no order_id, orderId falls back to 0.
		orderId = intent.getIntExtra("order_id", 0);
		
		Api api = new Api(reasonCallBack, mApp);
		api.order_cancel_reason_lists();
	}

	

	
}
