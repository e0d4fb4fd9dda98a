/*
 * Shows the intro text of a virtual prize passed in the turnType extra and offers a code input
 * with a submit button. The submit listener and virtualCallBack receive this activity and can
 * reach its public virtualTurn, codeInput and codeResponse fields.
 */
package com.selmerix.chuanmei.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.TurntableAwardVirtualCallBack;
import unnamed.TurntableAwardVirtualCloseListener;
import unnamed.TurntableAwardVirtualSubmitListener;

public class TurntableAwardVirtualActivity extends FLActivity{
	private Button backButton;
	private Button submitButton;

	ScrollView contentScroll;
	TextView introText;
	public TurnType virtualTurn;
	public EditText codeInput;
	public CodeResponse codeResponse;

	public CallBack virtualCallBack = new TurntableAwardVirtualCallBack(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_turn_awardvirtual);
        
        linkUiVar();
        bindListener();
        ensureUi(); 
    }
    
    @Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.btn_title_left);
		submitButton = (Button)findViewById(R.id.btn_submit);
		introText = (TextView)findViewById(R.id.tx_turntable_times);
		codeInput = (EditText)findViewById(R.id.pickup_edit);
		contentScroll = (ScrollView)findViewById(R.id.scroll);
	}
	
    @Override
	public void bindListener() {
    	backButton.setOnClickListener(new TurntableAwardVirtualCloseListener(this));
    	submitButton.setOnClickListener(new TurntableAwardVirtualSubmitListener(this));
	}

	@Override
	public void ensureUi() {
		// The scroll content is hidden while the intro text is set and shown again at the end of
		// this same call.
		contentScroll.setVisibility(View.GONE);
		// The extra must be present, because the next line reads virtualTurn.intro without a null
		// check.
		virtualTurn = getIntent().getParcelableExtra("turnType");
		introText.setText(virtualTurn.intro);
		contentScroll.setVisibility(View.VISIBLE);
	}
}
