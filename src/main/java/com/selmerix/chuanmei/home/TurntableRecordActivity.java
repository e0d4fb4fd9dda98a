/*
 * Shows the prize record list in a pull-to-refresh list view. ensureUi hands that view and this
 * activity to TurntableRecordList, kept in the public recordList field. A receiver registered in
 * onCreate and removed in onDestroy listens for an award refresh action. The record layout and the
 * help and back buttons each get a listener built with this activity.
 */
package com.selmerix.chuanmei.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.TurntableRecordList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.TurntableRecordRefreshReceiver;
import unnamed.TurntableRecordEmptyListener;
import unnamed.TurntableRecordHideListener;
import unnamed.TurntableRecordCloseListener;

public class TurntableRecordActivity extends FLActivity{
	private PullToRefreshListView recordListView;
	private Button backButton;
	private Button exchangeButton;
	private Button helpButton;
    private LinearLayout recordLayout;
	public TurntableRecordList recordList;
    BroadcastReceiver refreshReceiver;
    
    /**
     * Static accessor that lets the classes holding this activity reach the private record layout.
     */
    public static LinearLayout getRecordLayout(TurntableRecordActivity aty) {
		return aty.recordLayout;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_turn_record);
        
        linkUiVar();
        bindListener();
        ensureUi(); 
        
        // Listens for com.selmerix.award.refresh, which is a different action from the
        // com.selmerix.award.refresh2 used by TurntableAwardActivity.
        refreshReceiver = new TurntableRecordRefreshReceiver(this);
        // Registered after ensureUi, so recordList already exists when a refresh broadcast is
        // delivered.
        IntentFilter awardFilter = new IntentFilter();    
        awardFilter.addAction("com.selmerix.award.refresh");
        
        this.registerReceiver(refreshReceiver, awardFilter);
    }
    
    @Override
    protected void onDestroy ( )
    {
    	super.onDestroy( );
    	
    	this.unregisterReceiver(refreshReceiver);
    }
    
    @Override
	public void linkUiVar() {
    	   	recordListView = (PullToRefreshListView)findViewById(R.id.list);
    		backButton = (Button)findViewById(R.id.btn_title_left);
    		exchangeButton = (Button)findViewById(R.id.btn_title_share);
    		helpButton = (Button)findViewById(R.id.btn_turntable_info);
    		recordLayout = (LinearLayout)findViewById(R.id.award);
	}
	
    @Override
	public void bindListener() {
    	recordLayout.setOnClickListener(new TurntableRecordEmptyListener(this));
    	helpButton.setOnClickListener(new TurntableRecordHideListener(this));
    	backButton.setOnClickListener(new TurntableRecordCloseListener(this));
	}

	@Override
	public void ensureUi() {
		// Built once per onCreate. linkUiVar must run first so that recordListView is not null.
		recordList = new TurntableRecordList(recordListView, this);
	}
}
