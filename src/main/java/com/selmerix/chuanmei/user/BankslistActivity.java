/*
 * Lists the user's saved bank cards and hosts a confirmation overlay for deleting one. The
 * BanksList object is built in onResume rather than in ensureUi, which is empty. delbank stores
 * the chosen card in selectedBank and shows the overlay. The overlay, its buttons and the edit
 * button are wired to listener classes that receive this activity, and BankCardDeleteCallBack
 * holds it as well.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.BanksList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.BankCardDeleteCallBack;
import unnamed.BankCardsCloseListener;
import unnamed.BankCardsEmptyClickListener;
import unnamed.BankCardsHideDialogListener;
import unnamed.BankCardsDeleteConfirmListener;
import unnamed.BankCardsEditToggleListener;

public class BankslistActivity extends FLActivity {

	public BanksList banksList;
	/**
	 * Set only by delbank, and it keeps the card string passed to that method until the next call.
	 */
	public String selectedBank;
	
	private PullToRefreshListView bankListView;
	Button deleteBankButton;
	public LinearLayout bankLayout;
	Button addBankButton;
	private Button confirmButton;
	public CallBack callBack = new BankCardDeleteCallBack(this);

	// Accessor used by the listener and callback classes
	public static Button getConfirmButton(BankslistActivity activity) {
		return activity.confirmButton;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_bankslist);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		Button backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new BankCardsCloseListener(this));
		
		bankListView = (PullToRefreshListView) findViewById(R.id.bankListView);
		// Field names and view ids differ: confirmButton holds R.id.editButton, addBankButton
		// holds R.id.leftButton and deleteBankButton holds R.id.confirmButton.
		confirmButton = (Button) findViewById(R.id.editButton);
		addBankButton = (Button) findViewById(R.id.leftButton);
		deleteBankButton = (Button) findViewById(R.id.confirmButton);
		
		// The delete overlay is the view with id useCouponLayout.
		bankLayout = (LinearLayout) findViewById(R.id.useCouponLayout);
	}

	@Override
	public void bindListener() {

		bankLayout.setOnClickListener(new BankCardsEmptyClickListener(this));
		addBankButton.setOnClickListener(new BankCardsHideDialogListener(this));
		deleteBankButton.setOnClickListener(new BankCardsDeleteConfirmListener(this));
		confirmButton.setOnClickListener(new BankCardsEditToggleListener(this));
		
	}

	@Override
	public void ensureUi() {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new BanksList replaces the old one each time the screen resumes, including the first
		// resume after onCreate.
		banksList = new BanksList(bankListView, this);
	}
	
	public void delbank(String bankcard) {
		selectedBank = bankcard;
		bankLayout.setVisibility(View.VISIBLE);
	}



}
