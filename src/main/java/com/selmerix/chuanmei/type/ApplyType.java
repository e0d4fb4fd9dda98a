/*
 * Sign-up or sponsor record whose Parcelable form carries only id, title and money, written as
 * strings and read back in the same order. After a round trip through a Parcel, every other field
 * keeps its Java default.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

/**
 * 我要报名/赞助
 * 
 * 
 */
public class ApplyType implements Parcelable {
	public int id;
	public int verify_time;
	public int sex;
	public String payinfo;
	public String no;
	public String user_available_money;
	public String tel;
	public String name;
	public int user_id;
	public int pay_way;
	public String content;
	public int status;
	public int create_time;
	public int activity_id;
	public int deny_time;
	public String title;
	public String money;
	public int pay_status;

	public ApplyType() {
	}

	public static final Parcelable.Creator<ApplyType> CREATOR = new Parcelable.Creator<ApplyType>() {
		public ApplyType createFromParcel(Parcel in) {
			return new ApplyType(in);
		}

		public ApplyType[] newArray(int size) {
			return new ApplyType[size];
		}
	};

	/**
	 * Reads id, title and money in the same order writeToParcel writes them; id arrives as decimal
	 * text and is parsed with str2int.
	 */
	public ApplyType(Parcel _in) {
		this.id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.title = ParcelUtils.readStringFromParcel(_in);
		this.money = ParcelUtils.readStringFromParcel(_in);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * id is turned into text by appending an empty string, so an id of 7 becomes "7".
	 */
	public void writeToParcel(Parcel _out, int flag) {
		ParcelUtils.writeStringToParcel(_out, this.id + "");
		ParcelUtils.writeStringToParcel(_out, this.title);
		ParcelUtils.writeStringToParcel(_out, this.money);
	}
}
