/*
 * Shows a rules screen. onCreate inflates the layout, binds the title-left button and the intro
 * text view, and attaches LoginRulesBackListener to that button. It then requests the rule
 * introduction through Api with ruleCallBack, which is built with this activity and can reach its
 * public ruleText and helpInfo fields.
 */
package com.selmerix.chuanmei.home;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.LoginRulesCallBack;
import unnamed.LoginRulesBackListener;

public class LoginRulesActivity extends FLActivity {

	private Button confirmButton;
    public TextView ruleText;
    
    public HelpType helpInfo;
    
    /**
     * Created during field initialization, before onCreate runs, so it already exists when
     * ensureUi passes it to Api.
     */
    CallBack ruleCallBack = new LoginRulesCallBack(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_rules_login);
        
        linkUiVar();
        bindListener();
        ensureUi();
    }
    
    @Override
	public void linkUiVar() {
		confirmButton = (Button)findViewById(R.id.btn_title_left);
		ruleText = (TextView)findViewById(R.id.intro);
		
	}
	
    @Override
	public void bindListener() {
		confirmButton.setOnClickListener(new LoginRulesBackListener(this));
	}

	@Override
	public void ensureUi() {
		Api api = new Api(ruleCallBack, mApp);
		api.get_rule_intro();
	}
}
