// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk) so the app's code runs; not the vendor's code.
package com.tencent.mm.sdk.modelbase;

/** A request the app sends to WeChat. */
public abstract class BaseReq {
	public abstract int getType();

	/** true when every field the request needs is filled in. */
	public abstract boolean checkArgs();
}
