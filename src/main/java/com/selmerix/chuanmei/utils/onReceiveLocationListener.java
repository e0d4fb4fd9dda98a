/*
 * Two callbacks for one location request: one receives the location fix, the other an error code.
 */
package com.selmerix.chuanmei.utils;

import com.baidu.location.BDLocation;

/**
 * 定位结果回调：MainApplication.requestLocation 定位成功时调用 onReceiveLocation，
 * 失败时调用 onReceiveError
 */
public abstract class onReceiveLocationListener {

	public abstract void onReceiveLocation(BDLocation location);

	public abstract void onReceiveError(int errorCode);
}
