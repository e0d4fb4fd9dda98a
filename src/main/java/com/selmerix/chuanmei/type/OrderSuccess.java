/*
 * Holds the payment result of a created order and makes it Parcelable, so it can be passed between
 * Android components. writeToParcel writes all eleven fields as strings. The Parcel constructor
 * reads them back in the same order and parses the int fields with MsStringUtils.str2int. That
 * order differs from the order of the field declarations, so both methods must be changed
 * together.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

/**
 * 
 *订单成功实体
 */
public class OrderSuccess implements Parcelable{
	public String no;//orderNo 订单号
	public int mode_of_payment = 0;//支付方式：0余额 1支付宝 2微信支付
	public String shipping_method;//配送方式
	public int use_point_num = 0;//"use_point_num": "积分数",
	
	public String pay_money;//应付总金额
	public String total_money;///订单总金额
	public int needpay = 0;//表示是否需要付款 1需要, 0不需要
	public String balance_paid;//账面余额支付  
	public String pay_info;//pay_info 支付信息(通联需要)

	public String pickup_address;//自提地址
	public int create_time = 0;//表示创建时间
	
	
	
	public OrderSuccess(){}
	/**
	 * Reads in parcel order, not declaration order: total_money, for example, is the second string
	 * read although it is the sixth field declared.
	 */
	public OrderSuccess(Parcel source){
		no = ParcelUtils.readStringFromParcel(source);
		total_money = ParcelUtils.readStringFromParcel(source);
		// mode_of_payment, use_point_num, create_time and needpay were written with
		// String.valueOf, so a value of 1 arrives as "1".
		mode_of_payment = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		balance_paid = ParcelUtils.readStringFromParcel(source);
		use_point_num = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		shipping_method = ParcelUtils.readStringFromParcel(source);
		create_time = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		needpay = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		
		pay_info = ParcelUtils.readStringFromParcel(source);
		pickup_address = ParcelUtils.readStringFromParcel(source);
		pay_money = ParcelUtils.readStringFromParcel(source);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is unused. Money amounts stay strings on both sides.
		ParcelUtils.writeStringToParcel(dest, no);
		ParcelUtils.writeStringToParcel(dest, total_money);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(mode_of_payment));
		ParcelUtils.writeStringToParcel(dest, balance_paid);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(use_point_num));
		ParcelUtils.writeStringToParcel(dest, shipping_method);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(create_time));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(needpay));
		ParcelUtils.writeStringToParcel(dest, pay_info);
		ParcelUtils.writeStringToParcel(dest, pickup_address);
		ParcelUtils.writeStringToParcel(dest, pay_money);
	}
	
	/**
	 * Rebuilds instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator<OrderSuccess> CREATOR = new Parcelable.Creator<OrderSuccess>(){
		@Override
		public OrderSuccess createFromParcel(Parcel source) {
			return new OrderSuccess(source);
		}
		@Override
		public OrderSuccess[] newArray(int size) {
			return new OrderSuccess[size];
		}
	};
	
}
