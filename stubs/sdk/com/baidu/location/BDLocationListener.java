// A plain stand-in for Baidu location (com.baidu.location) so the app's code runs; not the vendor's code.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
