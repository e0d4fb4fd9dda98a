/*
 * Shows the submit layout with a single title button wired to SubmitCloseClickListener; ensureUi
 * is empty, so nothing is read from the intent.
 */
package com.selmerix.chuanmei.goods;

import android.os.Bundle;
import android.widget.Button;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SubmitCloseClickListener;

public class GoodsSubmitActivity extends FLActivity {
    private Button 			 submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.goods_submit_layout);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        submitButton   = (Button)             		findViewById(R.id.title_tab_button);
    }

    @Override
    public void bindListener() {
    	// The listener is given this activity, the only behaviour this screen adds to its layout.
    	submitButton.setOnClickListener(new SubmitCloseClickListener(this));
    }

    @Override
    public void ensureUi() {

    }
}
