// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Result callback for a platform action. The action codes the app reads: 1 authorize, 8 user info, 9 share. */
public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable throwable);

	void onCancel(Platform platform, int action);
}
