// A plain stand-in for the UnionPay SDK (com.unionpay) so the app's code runs; not the vendor's code.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

/**
 * The UnionPay payment screen. It settles the trade number it was started with and returns
 * "pay_result" to the caller: "fail" without a trade number, else the outcome set by
 * UPPayAssistEx.setPayResult ("cancel" unless a test set another).
 */
public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String tn = getIntent().getStringExtra(UPPayAssistEx.EXTRA_TN);
		String result = (tn == null || tn.length() == 0) ? "fail" : UPPayAssistEx.getPayResult();
		Intent data = new Intent();
		data.putExtra("pay_result", result);
		setResult("success".equalsIgnoreCase(result) ? RESULT_OK : RESULT_CANCELED, data);
		finish();
	}
}
