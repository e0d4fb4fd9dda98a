/*
 * Runs the add-bank-card form. onCreate looks up the views, attaches a listener object to the
 * back, save, bank-select, address and send-code views, then fills the phone field. The listener
 * and callback classes receive this activity in their constructors, and the static accessors hand
 * them its private views and the stored CodeResponse. codeResponse is shared state that stays null
 * until setCodeResponse stores one, and msgSent starts an SMS countdown timer.
 */
package com.selmerix.chuanmei.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.BankAddCallBack;
import unnamed.SendCodeCallBack;
import unnamed.BankSelectReceiver;
import unnamed.BankAddCloseListener;
import unnamed.BankAddSubmitListener;
import unnamed.BankAddHideListener;
import unnamed.BankAddOpenTypeListener;
import unnamed.BankAddSendCodeListener;
import unnamed.SmsCountDownTimer;

/**
 * Screen for adding a bank card. The phone field is prefilled from a stored preference, and a
 * receiver for the "com.selmerix.bank" action is registered from onCreate until onDestroy.
 */
public class BankAddActivity extends FLActivity {

	/**
	 * Public so code outside this class can fill them in; nothing in this class assigns or reads
	 * them.
	 */
	public String bankName,bankId;
	String phone;
	
	Button backButton;
	private Button saveButton;
	private EditText ownerNameEdit,cardNumberEdit,codeEdit,phoneEdit;
	private TextView labelView,sendCodeView;
	private LinearLayout selectBankLayout,addressLayout,cardTypeLayout;
	private LayoutInflater inflater;

	/**
	 * Both callbacks are built during field initialization, before onCreate runs, so they exist
	 * before any view is looked up; each holds this activity.
	 */
	public CallBack submitCallBack = new BankAddCallBack(this);
	public CallBack sendCodeCallBack = new SendCodeCallBack(this);
	/**
	 * Null until setCodeResponse is called; getCodeResponse returns whatever was last stored.
	 */
	private CodeResponse codeResponse;
	private SharedPreferences userPrefs;
	BroadcastReceiver receiver;

	// Accessors used by the listener and callback classes
	public static EditText getCardNumberEdit(BankAddActivity activity) {
		return activity.cardNumberEdit;
	}

	public static EditText getOwnerNameEdit(BankAddActivity activity) {
		return activity.ownerNameEdit;
	}

	public static EditText getCodeEdit(BankAddActivity activity) {
		return activity.codeEdit;
	}

	public static EditText getPhoneEdit(BankAddActivity activity) {
		return activity.phoneEdit;
	}

	public static TextView getSendCodeView(BankAddActivity activity) {
		return activity.sendCodeView;
	}

	public static TextView getLabelView(BankAddActivity activity) {
		return activity.labelView;
	}

	public static LinearLayout getSelectBankLayout(BankAddActivity activity) {
		return activity.selectBankLayout;
	}

	public static CodeResponse getCodeResponse(BankAddActivity activity) {
		return activity.codeResponse;
	}

	public static void setCodeResponse(BankAddActivity activity, CodeResponse codeResponse) {
		activity.codeResponse = codeResponse;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_add);
        
		inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
        // The order matters: bindListener and ensureUi use fields that linkUiVar assigns, so
        // calling either one first would hit null views.
        linkUiVar();
        bindListener();
		ensureUi();
		
		// Registered only after the views are linked, so a broadcast that arrives at once finds
		// them in place.
		receiver = new BankSelectReceiver(this);
		registerReceiver(receiver, new IntentFilter("com.selmerix.bank"));
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; Android throws IllegalArgumentException when
		// unregistering a receiver that was never registered.
		unregisterReceiver(receiver);
	}

	@Override
	public void linkUiVar(){
    	
    	backButton = (Button) findViewById(R.id.backButton);
    	backButton.setOnClickListener(new BankAddCloseListener(this));
    	
		userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		
    	phoneEdit = (EditText) findViewById(R.id.phoneEdit);
    	cardNumberEdit = (EditText) findViewById(R.id.cardNumberEdit);
    	ownerNameEdit = (EditText) findViewById(R.id.ownerNameEdit);
    	codeEdit = (EditText) findViewById(R.id.codeEdit);
    	labelView = (TextView) findViewById(R.id.labelView);
    	sendCodeView = (TextView) findViewById(R.id.sendCodeView);
    	
    	// The bank-select row is looked up under the id useCouponLayout, so a layout change must
    	// keep that id.
    	selectBankLayout = (LinearLayout) findViewById(R.id.useCouponLayout);
    	addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
    	cardTypeLayout = (LinearLayout) findViewById(R.id.cardTypeLayout);
    	
    	saveButton = (Button) findViewById(R.id.saveButton);
    	
	}
		
	@Override
	public void bindListener(){
		
		saveButton.setOnClickListener(new BankAddSubmitListener(this));
		
		selectBankLayout.setOnClickListener(new BankAddHideListener(this));
		addressLayout.setOnClickListener(new BankAddOpenTypeListener(this));
		sendCodeView.setOnClickListener(new BankAddSendCodeListener(this));
		
	}
	
	@Override
	public void ensureUi(){

		// Returns null when nothing is stored, and the phone field then keeps whatever the layout
		// gives it.
		phone =  mApp.getPreference("com.selmerix.local.phone");
    	
    	if (phone != null) {
			phoneEdit.setText(phone);
		}
	}

	/**
	 * Each call builds a new SmsCountDownTimer bound to this activity and starts it; no reference
	 * to the timer is kept here.
	 */
	public void msgSent() {
		String tag = TAG;
		SmsCountDownTimer timer = new SmsCountDownTimer(this);
		timer.start();
	}

}
