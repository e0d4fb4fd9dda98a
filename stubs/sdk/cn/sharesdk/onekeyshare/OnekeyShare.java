// A plain stand-in for ShareSDK's OnekeyShare (cn.sharesdk) so the app's code runs; not the vendor's code.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Share-content builder. show(Context) shares to the platform set by setPlatform, or else shows a
 * list dialog of the added platforms (all platforms when none were added), less the hidden ones,
 * and shares to the one the user picks. The outcome reaches the listener set by setCallback
 * (onComplete with action 9, or onError when a test set ShareSDK.setShareFailure).
 */
public class OnekeyShare {
	private final HashMap<String, Object> content = new HashMap<String, Object>();
	private final List<Platform> platforms = new ArrayList<Platform>();
	private final Set<String> hidden = new HashSet<String>();
	private String platformName;
	private PlatformActionListener callback;
	private boolean sso = true;
	private int notificationIcon;
	private String notificationTitle;

	public void setTitle(String title) {
		content.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		content.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		content.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		content.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		content.put("url", url);
	}

	/** true: share without an editing step. This stand-in has no editor, so both ways share directly. */
	public void setSilent(boolean silent) {
	}

	public void setPlatform(String platform) {
		this.platformName = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** The platform list is shown as a dialog; this stand-in always does so. */
	public void setDialogMode() {
	}

	public void disableSSOWhenAuthorize() {
		this.sso = false;
	}

	public void addHiddenPlatform(String platform) {
		hidden.add(platform);
	}

	public void addPlatform(Platform platform) {
		if (platform != null) {
			platforms.add(platform);
		}
	}

	public void setNotification(int icon, String title) {
		this.notificationIcon = icon;
		this.notificationTitle = title;
	}

	public void show(Context context) {
		if (platformName != null && platformName.length() > 0) {
			Platform p = ShareSDK.getPlatform(platformName);
			if (p == null) {
				throw new IllegalArgumentException("Unknown platform: " + platformName);
			}
			shareTo(p);
			return;
		}
		List<Platform> source = platforms.isEmpty()
				? Arrays.asList(ShareSDK.getPlatformList()) : platforms;
		final List<Platform> choices = new ArrayList<Platform>();
		for (Platform p : source) {
			if (!hidden.contains(p.getName())) {
				choices.add(p);
			}
		}
		if (!(context instanceof Activity)) {
			throw new IllegalArgumentException("The platform list needs an Activity context");
		}
		String[] labels = new String[choices.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = choices.get(i).getName();
		}
		// This stub uses the notification icon and title as the list dialog's icon and title,
		// unlike ShareSDK's OnekeyShare, which shows them in a status-bar notification while it
		// shares.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(notificationTitle);
		if (notificationIcon != 0) {
			builder.setIcon(notificationIcon);
		}
		builder.setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				shareTo(choices.get(which));
			}
		}).show();
	}

	private void shareTo(Platform p) {
		p.SSOSetting(sso);
		p.setPlatformActionListener(callback);
		p.share(new HashMap<String, Object>(content));
	}
}
