// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk) so the app's code runs; not the vendor's code.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/** The answer to a PayReq (type 5). */
public class PayResp extends BaseResp {
	static final int TYPE_PAY = 5;

	@Override
	public int getType() {
		return TYPE_PAY;
	}
}
