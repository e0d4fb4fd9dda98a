/*
 * Models an award or exchange record shared by several screens and makes it Parcelable. Only six
 * fields travel through a parcel. id, award_id, express and pickup go as text and are parsed back
 * with MsStringUtils.str2int; pickup_address and intro go as plain strings. On a rebuilt instance
 * every other field, address included, keeps its default of 0 or null. The write sequence and the
 * read sequence must stay identical.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

public class TurnType implements Parcelable{
	
	//都用的
	public int id;//"id": "转换机会ID",
	public String title;//"title": "标题",
	
	
	
	//大转盘抽奖
	public int award_id;//"award_id": "奖品ID",
	public String award_title;
	public String picture;//"picture": "图片",
	public String intro;//"intro": "描述",
	public String remark;//"remark": "备注",
	public String create_time;//"create_time": "创建时间",
	public String overtime;//"overtime": "过期时间",
	
	//我的大转盘抽奖
	public String message;//"message": "消息",
	public int status;//"status": "中奖状态（1为已中奖，0为未中奖）",
	public String time;//"time": "时间",
	public int flag;//"tag": "是否可以修改地址（1为可以修改，其他不可以修改）"
	public int way;//"way": "1现金，2优惠券，3积分兑换一次大卡力，4积分兑换二次大卡力",
	public int number;//"number": "个数"
	
	
	//我的积分兑换电影票
	public String num;//"num": "兑换码"
	
	//我的全民运动兑换商品
	public int pickup;//"pickup": "自取",返点(折扣)
	public String pickup_address;//"pickup": "自取地址",
	public int express;
	public int pick_up;//"pick_up": "自取",
	public AddressType address;
	public int type;//"type": "状态（1待处理，2返现至余额，3线下优惠券点击处理，4投诉点击处理，5对应自取和配送，10优惠券）",
	public int point;//"point": "所需积分",
	
	/*********** Parcelable **************/
	
	public TurnType(){}
	/**
	 * Reads the six values in the exact order writeToParcel writes them. An award_id of 7, for
	 * example, is written as "7" and is the second value read.
	 */
	public TurnType(Parcel source){
		id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		award_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		express = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		pickup = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		pickup_address = ParcelUtils.readStringFromParcel(source);
		intro = ParcelUtils.readStringFromParcel(source);
	}
	
	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags argument is unused. Only these six values are written.
		ParcelUtils.writeStringToParcel(dest, String.valueOf(id));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(award_id));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(express));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(pickup));
		ParcelUtils.writeStringToParcel(dest, pickup_address);
		ParcelUtils.writeStringToParcel(dest, intro);
	}
	
	/**
	 * Rebuilds instances through the Parcel constructor, so a rebuilt TurnType carries only the
	 * six parceled fields.
	 */
	public static final Parcelable.Creator<TurnType> CREATOR = new Parcelable.Creator<TurnType>(){
		@Override
		public TurnType createFromParcel(Parcel source) {
			return new TurnType(source);
		}
		@Override
		public TurnType[] newArray(int size) {
			return new TurnType[size];
		}
	};
	
}
