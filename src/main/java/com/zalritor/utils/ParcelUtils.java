/*
 * Writes a nullable string to a Parcel as an int flag (0 for null, 1 otherwise), followed by the
 * string when present. The reader must consume the fields in the same order the writer wrote them.
 */
package com.zalritor.utils;

import android.os.Parcel;

/**
 * Parcel 中可为空的字符串读写：先写一个是否为空的标记
 */
public class ParcelUtils {

	public static String readStringFromParcel(Parcel in) {
		return in.readInt() == 0 ? null : in.readString();
	}

	public static void writeStringToParcel(Parcel out, String value) {
		if (value == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeString(value);
		}
	}
}
