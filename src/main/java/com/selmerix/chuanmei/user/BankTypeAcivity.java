/*
 * Shows the list of bank types fetched from the server. ensureUi hides the scroll view, shows a
 * loading layout and calls Api.bankList with BankTypeLoadCallBack, which holds this activity, so
 * the result goes to that callback rather than back here. setCategorys rebuilds the visible list
 * from a given ArrayList, one inflated row per BankType, each row carrying a
 * BankTypeSelectListener for its own entry.
 */
package com.selmerix.chuanmei.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.BankType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.BankTypeLoadCallBack;
import unnamed.BankTypeCloseListener;
import unnamed.BankTypeSelectListener;

public class BankTypeAcivity extends FLActivity{

	/**
	 * Public and never assigned in this class; setCategorys works from its argument, not from this
	 * field.
	 */
	public ArrayList<BankType> bankTypes;

	Button backButton;

	public CallBack callBack = new BankTypeLoadCallBack(this);
	public ScrollView scrollView;
	LinearLayout categoryLayout;
    private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
    	// The inflater comes from mActivity's base context and is used only by setCategorys to
    	// create rows.
    	inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_banktype);
		
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	
	@Override
	public void linkUiVar(){
		
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		categoryLayout = (LinearLayout) findViewById(R.id.categoryLayout);
		
    	backButton = (Button) findViewById(R.id.backButton);
	}
		
	@Override
	public void bindListener(){

    	backButton.setOnClickListener(new BankTypeCloseListener(this));
    	
	}

	@Override
	public void ensureUi(){
		// Nothing in this class makes the scroll view visible again once it is hidden here.
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		Api api = new Api(callBack,mApp);
		api.bankList();
	}


	public void setCategorys(ArrayList<BankType> bankTypes) {
		
		// Cleared first so that a repeated call replaces the rows instead of adding to them; an
		// empty list leaves the layout empty.
		categoryLayout.removeAllViews();
		
		for (int i = 0; i < bankTypes.size(); i++) {
			
			View categoryLayoutView = inflater.inflate(R.layout.item_bank_type, null);
			categoryLayout.addView(categoryLayoutView);
			
			final BankType bankType = bankTypes.get(i);
			
			TextView nameView = (TextView) categoryLayoutView.findViewById(R.id.nameView);
			LinearLayout itemLayout = (LinearLayout) categoryLayoutView.findViewById(R.id.itemLayout);
			
			nameView.setText(bankType.bank_name);
			
			// Each row gets its own listener holding that row's BankType, so a click carries the
			// bank that was chosen.
			itemLayout.setOnClickListener(new BankTypeSelectListener(this, bankType));
			
		}
		
	}
}
