/*
 * Sub-item of a goods record that is both Parcelable and Serializable. Its Parcel form carries
 * only shop_id, standard_title, standard_name and title, each written as a string and read back in
 * the same sequence. Through a Parcel every other field comes back at its Java default, while Java
 * serialization covers every field.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

import java.io.Serializable;

/**
 * 商品子商品
 * 
 * 
 */
public class GoodsSub implements Parcelable, Serializable {
	public int shop_id;
	public String desc;
	public String status;
	public String current_price;
	public int standard_id;
	public String standard_title;
	public String standard_name;
	public int purchase_num;
	public int type;
	public int comment_flag;
	public int supplier_id;
	public String no;
	public int num;
	public String pics;
	public String shop_price;
	public int points_deduction_num;
	public int shop_num;
	public int start_time;
	public int auto_buy_num;
	public String promotion_link;
	public int sale_num;
	public int id;
	public int end_time;
	public String title;
	public String promotion_tag;
	public int flag;

	/**
	 * No-argument constructor leaves every field at its default, for code that fills the public
	 * fields directly.
	 */
	public GoodsSub() {
	}

	public static final Parcelable.Creator<GoodsSub> CREATOR = new Parcelable.Creator<GoodsSub>() {
		public GoodsSub createFromParcel(Parcel in) {
			return new GoodsSub(in);
		}

		public GoodsSub[] newArray(int size) {
			return new GoodsSub[size];
		}
	};

	/**
	 * The four reads must match writeToParcel's order exactly; shop_id comes back as text and is
	 * parsed with str2int.
	 */
	public GoodsSub(Parcel _in) {
		this.shop_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(_in));
		this.standard_title = ParcelUtils.readStringFromParcel(_in);
		this.standard_name = ParcelUtils.readStringFromParcel(_in);
		this.title = ParcelUtils.readStringFromParcel(_in);
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * shop_id 15 is written as "15"; the three string fields follow unchanged, in the order the
	 * Parcel constructor reads them.
	 */
	public void writeToParcel(Parcel _out, int flag) {
		ParcelUtils.writeStringToParcel(_out, this.shop_id + "");
		ParcelUtils.writeStringToParcel(_out, this.standard_title);
		ParcelUtils.writeStringToParcel(_out, this.standard_name);
		ParcelUtils.writeStringToParcel(_out, this.title);
	}
}
