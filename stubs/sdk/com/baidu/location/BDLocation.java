// A plain stand-in for Baidu location (com.baidu.location) so the app's code runs; not the vendor's code.
package com.baidu.location;

/**
 * One location fix. getLocType() says whether it is a fix (TypeGpsLocation, TypeNetWorkLocation);
 * 0 when the device gave none.
 */
public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	double latitude;
	double longitude;
	int locType;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}
}
