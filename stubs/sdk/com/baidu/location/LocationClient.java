// A plain stand-in for Baidu location (com.baidu.location) so the app's code runs; not the vendor's code.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client. start() takes one fix from the device and hands it to the registered listeners
 * on the main looper. The device position comes from the system properties baidu.location.lat
 * and baidu.location.lng (decimal degrees); when either is unset or not a number, the fix has
 * getLocType() 0. stop() drops a fix not yet delivered.
 */
public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readDevice();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Each start() gives one fix, and there is no setLocOption here; the Baidu client takes its
	 * scan interval and mode from LocationClientOption.
	 */
	public void start() {
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	/**
	 * The position comes from system properties here, where the Baidu SDK uses GPS, Wi-Fi or cell
	 * data.
	 */
	private static BDLocation readDevice() {
		BDLocation location = new BDLocation();
		String lat = System.getProperty("baidu.location.lat");
		String lng = System.getProperty("baidu.location.lng");
		if (lat == null || lng == null) {
			return location;
		}
		try {
			location.latitude = Double.parseDouble(lat.trim());
			location.longitude = Double.parseDouble(lng.trim());
			location.locType = BDLocation.TypeGpsLocation;
		} catch (NumberFormatException e) {
			location.latitude = 0;
			location.longitude = 0;
		}
		return location;
	}
}
