/*
 * Address record that can be passed between Android components as a Parcelable. writeToParcel
 * writes each value as a string, turning int fields into decimal text. The Parcel constructor
 * reads the strings back in the same sequence and converts the numeric ones with
 * MsStringUtils.str2int. CREATOR is what Android calls to rebuild single instances or arrays from
 * a Parcel.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

/**
 * 地址
 * 
 * 
 */
public class AddressType implements Parcelable {
	public int id;
	public int user_id;
	public String province;
	public String name;
	public String address;
	public String city;
	public String tel;
	public String area;
	public int is_default;
	public int province_id;
	public int city_id;
	public String title;

	/**
	 * No-argument constructor leaves every field at its Java default, for code that fills the
	 * public fields directly.
	 */
	public AddressType() {
	}

	public static final Parcelable.Creator<AddressType> CREATOR = new Parcelable.Creator<AddressType>() {
		public AddressType createFromParcel(Parcel in) {
			return new AddressType(in);
		}

		public AddressType[] newArray(int size) {
			return new AddressType[size];
		}
	};

	/**
	 * Reads must follow exactly the order writeToParcel uses, because every value is a plain
	 * string with no key; swapping two reads would shift later values, so tel could land in city.
	 */
	public AddressType(Parcel _in) {
		this.id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.user_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.province = ParcelUtils.readStringFromParcel(_in);
		this.name = ParcelUtils.readStringFromParcel(_in);
		this.address = ParcelUtils.readStringFromParcel(_in);
		this.city = ParcelUtils.readStringFromParcel(_in);
		this.tel = ParcelUtils.readStringFromParcel(_in);
		this.area = ParcelUtils.readStringFromParcel(_in);
		this.is_default = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.province_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.city_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _out, int flag) {
		// An id of 42 is written as the string "42"; the Parcel constructor turns it back into 42
		// with str2int.
		ParcelUtils.writeStringToParcel(_out, this.id + "");
		ParcelUtils.writeStringToParcel(_out, this.user_id + "");
		ParcelUtils.writeStringToParcel(_out, this.province);
		ParcelUtils.writeStringToParcel(_out, this.name);
		ParcelUtils.writeStringToParcel(_out, this.address);
		ParcelUtils.writeStringToParcel(_out, this.city);
		ParcelUtils.writeStringToParcel(_out, this.tel);
		ParcelUtils.writeStringToParcel(_out, this.area);
		ParcelUtils.writeStringToParcel(_out, this.is_default + "");
		ParcelUtils.writeStringToParcel(_out, this.province_id + "");
		ParcelUtils.writeStringToParcel(_out, this.city_id + "");
	}
}
