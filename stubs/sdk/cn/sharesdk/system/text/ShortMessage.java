// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.system.text;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** SMS (system text message) platform. */
public class ShortMessage extends Platform {
	public static final String NAME = "ShortMessage";

	public ShortMessage(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
