// A plain stand-in for ShareSDK (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored account of one platform. It lives in the app's SharedPreferences, so it survives
 * new Platform instances and is per platform.
 */
public class PlatformDb {
	static final String PREFS = "cn_sharesdk_standin_accounts";

	private final SharedPreferences prefs;
	private final String platformName;

	PlatformDb(Context context, String platformName) {
		this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.platformName = platformName;
	}

	private String get(String key) {
		return prefs.getString(platformName + "." + key, null);
	}

	void save(String userId, String userName, String userIcon, String token) {
		prefs.edit()
				.putString(platformName + ".userId", userId)
				.putString(platformName + ".userName", userName)
				.putString(platformName + ".userIcon", userIcon)
				.putString(platformName + ".token", token)
				.putLong(platformName + ".authTime", System.currentTimeMillis())
				.commit();
	}

	void clear() {
		prefs.edit()
				.remove(platformName + ".userId")
				.remove(platformName + ".userName")
				.remove(platformName + ".userIcon")
				.remove(platformName + ".token")
				.remove(platformName + ".authTime")
				.commit();
	}

	boolean hasAccount() {
		return get("token") != null && get("token").length() > 0
				&& get("userId") != null && get("userId").length() > 0;
	}

	public String getUserId() {
		return get("userId");
	}

	public String getToken() {
		return get("token");
	}

	public String getUserName() {
		return get("userName");
	}

	/** Name of the platform this account belongs to (the app calls it by this spelling). */
	public String getPlatformNname() {
		return platformName;
	}

	/** The whole account as a JSON object string. */
	public String exportData() {
		JSONObject json = new JSONObject();
		try {
			json.put("platform", platformName);
			json.put("userID", get("userId"));
			json.put("nickname", get("userName"));
			json.put("icon", get("userIcon"));
			json.put("token", get("token"));
			json.put("authTime", prefs.getLong(platformName + ".authTime", 0L));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json.toString();
	}
}
