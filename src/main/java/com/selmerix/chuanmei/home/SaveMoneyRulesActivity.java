/*
 * Shows a fixed rules layout whose only wired control is the title-left button, which gets
 * SaveMoneyRulesBackListener. ensureUi does nothing, so no data is requested.
 */
package com.selmerix.chuanmei.home;

import android.os.Bundle;
import android.widget.Button;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SaveMoneyRulesBackListener;

public class SaveMoneyRulesActivity extends FLActivity {
	private Button backButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_savemoney_rules);
        
        linkUiVar();
        bindListener();
        ensureUi();
    }
    
    @Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.btn_title_left);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new SaveMoneyRulesBackListener(this));
	}

	@Override
	public void ensureUi() {
	}
}
