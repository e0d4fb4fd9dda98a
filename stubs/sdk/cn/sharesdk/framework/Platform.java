// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * One sign-in/share platform. Results reach the PlatformActionListener later on the main looper,
 * as an SDK answering from its own work would. The account a platform hands out on authorize is
 * set by a test through ShareSDK.setPlatformUser; without one, authorize answers onCancel.
 */
public abstract class Platform {
	/** Action codes passed to the listener (the app also reads 8, user info, which nothing here sends). */
	private static final int ACTION_AUTHORIZING = 1;
	private static final int ACTION_SHARE = 9;

	private final Context context;
	private PlatformActionListener listener;
	private boolean sso = true;

	protected Platform(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public abstract String getName();

	public PlatformDb getDb() {
		return new PlatformDb(context, getName());
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		this.listener = l;
	}

	/** true: sign in through the platform's own client; false: through a web page. */
	public void SSOSetting(boolean useSso) {
		this.sso = useSso;
	}

	public boolean isValid() {
		return getDb().hasAccount();
	}

	public void removeAccount() {
		getDb().clear();
	}

	/** Signs in: stores the platform's account and reports action 1, or onCancel when no account is offered. */
	public void authorize() {
		// No sign-in page or platform client opens in this stub, unlike ShareSDK, whose authorize
		// shows the platform's own login.
		post(new Runnable() {
			@Override
			public void run() {
				String[] user = ShareSDK.platformUser(getName());
				PlatformActionListener l = listener;
				if (user == null) {
					if (l != null) {
						l.onCancel(Platform.this, ACTION_AUTHORIZING);
					}
					return;
				}
				getDb().save(user[0], user[1], user[2], user[3]);
				if (l != null) {
					HashMap<String, Object> res = new HashMap<String, Object>();
					res.put("id", user[0]);
					res.put("nickname", user[1]);
					res.put("icon", user[2]);
					res.put("token", user[3]);
					res.put("sso", sso);
					l.onComplete(Platform.this, ACTION_AUTHORIZING, res);
				}
			}
		});
	}

	/**
	 * Publishes the given content (keys text, title, titleUrl, url, imageUrl) and reports action 9:
	 * onComplete with the published item, or onError when a test set a share failure.
	 */
	public void share(final Map<String, Object> content) {
		post(new Runnable() {
			@Override
			public void run() {
				PlatformActionListener l = listener;
				Throwable failure = ShareSDK.shareFailure(getName());
				if (l == null) {
					return;
				}
				if (failure != null) {
					l.onError(Platform.this, ACTION_SHARE, failure);
					return;
				}
				HashMap<String, Object> res = new HashMap<String, Object>();
				for (Map.Entry<String, Object> e : content.entrySet()) {
					if (e.getValue() != null) {
						res.put(e.getKey(), e.getValue());
					}
				}
				if (!res.containsKey("text")) {
					res.put("text", "");
				}
				res.put("id", Long.toString(System.currentTimeMillis()));
				l.onComplete(Platform.this, ACTION_SHARE, res);
			}
		});
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
