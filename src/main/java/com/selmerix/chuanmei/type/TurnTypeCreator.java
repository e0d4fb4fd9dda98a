/*
 * Rebuilds TurnType objects and arrays when Android unparcels them.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

 class TurnTypeCreator implements Parcelable.Creator<TurnType>
{

	@Override
	public TurnType createFromParcel(Parcel source) {
		// Reading is left to the TurnType Parcel constructor.
		return new TurnType(source);
	}

	@Override
	public TurnType[] newArray(int size) {
		return new TurnType[size];
	}

}
