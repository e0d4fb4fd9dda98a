/*
 * Screen for confirming an order. It has a back button, a submit button and a text input.
 * confirmCallBack is public so the separate submit listener can use it for the server's reply.
 * ensureUi stores the launching intent, and the static getters expose that intent and the input to
 * the listener classes.
 */
package com.selmerix.chuanmei.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.OrderConfirmReceiveCallBack;
import unnamed.OrderSureBackListener;
import unnamed.OrderSurePickupListener;

public class OrderSureActivity extends FLActivity {

	private Button backButton;
	private Button submitButton;
	
	private EditText remarkInput;
	private Intent sourceIntent;

	public CallBack confirmCallBack = new OrderConfirmReceiveCallBack(this);
	
	// 供回调与监听器访问的字段
	public static Intent getStartIntent(OrderSureActivity activity) {
		return activity.sourceIntent;
	}

	public static EditText getPasswordEdit(OrderSureActivity activity) {
		return activity.remarkInput;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(2130903072);

		// linkUiVar must come before bindListener, because listeners attach to the buttons it
		// finds, and those are null until then.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		backButton = (Button) this.findViewById(R.id.back_cancel);
		submitButton = (Button) this.findViewById(R.id.back);
		
		remarkInput = (EditText) this.findViewById(R.id.remarkInput);
		
		
	}

	@Override
	public void bindListener() {
		
		backButton.setOnClickListener(new OrderSureBackListener(this));
		submitButton.setOnClickListener(new OrderSurePickupListener(this));
	}

	@Override
	public void ensureUi() {
		
		// Saved in ensureUi, so getStartIntent returns null before onCreate has run it.
		sourceIntent = getIntent();
	}

	
	
}
