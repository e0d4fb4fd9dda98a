// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.renren;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** Renren platform. */
public class Renren extends Platform {
	public static final String NAME = "Renren";

	public Renren(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}
}
