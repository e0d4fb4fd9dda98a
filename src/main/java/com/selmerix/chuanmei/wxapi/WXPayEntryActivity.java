/*
 * Handles the payment result the WeChat SDK returns. Both onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI, which calls back onResp on this activity. onResp shows a toast
 * and broadcasts a success or failure action to this app's own package, then closes the activity.
 */
package com.selmerix.chuanmei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmerix.chuanmei.R;
import com.zalritor.utils.NotificationsUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxpay_result);
        
    	api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Updating the stored intent keeps getIntent in line with the newest delivery rather than
		// the intent that first started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
        String result = "onPayFinish, errCode = " + resp.errCode;

        // Only responses of type 5 are handled; any other type just closes the activity.
        if (resp.getType() == 5) {
        	String msg = "errCode=" + String.valueOf(resp.errCode)
        			+ " error=" + resp.errStr;
        	if (resp.errCode == 0) {
        		NotificationsUtil.ToastMessage(getBaseContext(), "支付成功");
        		
        		// 发送得到支付回复广播
            	Intent intent = new Intent();
        		intent.setAction("order.wechat.success");
        		// Setting the package limits the broadcast to receivers inside this app.
        		intent.setPackage(getPackageName());
        		sendBroadcast(intent);
        	}
        	else {
        		if (!TextUtils.isEmpty(resp.errStr)) {
            		NotificationsUtil.ToastMessage(getBaseContext(), resp.errStr);
        		
        			// 发送得到支付回复广播
            		Intent intent = new Intent();
        			intent.setAction("order.wechat.fail");
        			intent.setPackage(getPackageName());
        			sendBroadcast(intent);
        		}
        	}
        }
        
        finish();
	}

}
