/*
 * Rebuilds OrderSuccess objects and arrays when Android unparcels them.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

 class OrderSuccessCreator implements Parcelable.Creator<OrderSuccess>
{

	@Override
	public OrderSuccess createFromParcel(Parcel source) {
		// Field reading is left to the OrderSuccess constructor that takes a Parcel.
		return new OrderSuccess(source);
	}

	@Override
	public OrderSuccess[] newArray(int size) {
		return new OrderSuccess[size];
	}

}
