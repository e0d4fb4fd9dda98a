/*
 * Carries one recommended entry and flattens it into an Android Parcel, so it can be passed
 * between components and rebuilt through CREATOR. Every field travels as a string, whether it is
 * an int or a String. writeToParcel turns each int into text with String.valueOf. The Parcel
 * constructor reads the strings back in the same sequence and turns the numeric ones into ints
 * with MsStringUtils.str2int. The write order and the read order together form one shared layout.
 * Adding, removing or reordering a field must therefore be done in both places at once.
 */
package com.selmerix.chuanmei.type;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritor.utils.MsStringUtils;
import com.zalritor.utils.ParcelUtils;

public class HotRecommendType implements Parcelable{

	/**
	 * The no-argument constructor leaves every int at 0 and every String at null, for code that
	 * fills the public fields directly.
	 */
	public HotRecommendType (){
		
	}
	
	/**
	 * Rebuilds an instance from a Parcel filled by writeToParcel. A Parcel is read sequentially,
	 * so each read here must line up with its matching write; one shifted read puts every later
	 * value into the wrong field.
	 */
	public HotRecommendType(Parcel source){
		// Integer fields were written as decimal text, so an id of 12 arrives as "12" and is
		// parsed back here.
		id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		category_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		activity_id = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source)); 
		title = ParcelUtils.readStringFromParcel(source);
		picture = ParcelUtils.readStringFromParcel(source);
		tag = ParcelUtils.readStringFromParcel(source);
		type = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source)); 
		// goods_id is a String on both sides, so it is copied without parsing, unlike the int
		// fields around it.
		goods_id = ParcelUtils.readStringFromParcel(source);
		start_time = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source)); 
		end_time = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		create_time = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		status = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		requirement = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		available = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));  
		intro = ParcelUtils.readStringFromParcel(source);  
		apply_money = ParcelUtils.readStringFromParcel(source);
		
		/******************取得需要点赞商品的参数**********************/
		num = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));  
		recommend = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		
		coupon_num = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		apply_num =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		status_apply =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		status_coupon =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		point =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		flag =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		money_flag =  MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		// category and virtual_num are read last here and written last in writeToParcel, in that
		// order, even though category is declared near the top of the field list.
		category = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
		virtual_num = MsStringUtils.str2int(ParcelUtils.readStringFromParcel(source));
	}
	
	
	public int id;//"id"
	public int category_id;//"category_id"
	/**
	 * category sits beside category_id in the declarations, but in the parcel layout it comes
	 * after money_flag.
	 */
	public int category;
	public int activity_id;//"activity_id"
	public String title;//"title": "推荐标题",
	public String picture;//"picture": "推荐图片",
	public String tag;//"tag": "标签",
	public int type;//"type": "1",商品1或品牌2
	public String goods_id;//"goods_id": "12",商品ID或品牌ID
	public int start_time;//"start_time"
	public int end_time;//"end_time"
	public int create_time;//"create_time"
	public int status;//"1有效，0失效"
	public int requirement;
	public int available;
	public String intro;
	public String apply_money;
	//点赞
	public int num;//点赞次数
	public int recommend;//被推荐次数
	//秒杀
	public int coupon_num;
	public int apply_num;
	public int status_apply;
	public int status_coupon;
	//积分兑换
	public int point;//需要积分
	public int flag;//抽奖1，秒杀2
	public int virtual_num;
	//现金优惠券
	public int money_flag;//是否是现金券0否，1是
   
	
	
	/************ Parcelable **************/
	@Override
	public int describeContents() {
		// Returns 0 because the flattened contents hold no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// Writes the same 27 values the Parcel constructor reads, in the same order. The flags
		// argument is not used.
		ParcelUtils.writeStringToParcel(dest, String.valueOf(id));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(category_id));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(activity_id));
		ParcelUtils.writeStringToParcel(dest, title);
		ParcelUtils.writeStringToParcel(dest, picture);
		ParcelUtils.writeStringToParcel(dest, tag);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(type));
		ParcelUtils.writeStringToParcel(dest, goods_id);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(start_time));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(end_time));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(create_time));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(status));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(requirement));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(available));
		ParcelUtils.writeStringToParcel(dest, intro);
		ParcelUtils.writeStringToParcel(dest, apply_money);
		ParcelUtils.writeStringToParcel(dest, String.valueOf(num));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(recommend));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(coupon_num));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(apply_num));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(status_apply));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(status_coupon));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(point));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(flag));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(money_flag));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(category));
		ParcelUtils.writeStringToParcel(dest, String.valueOf(virtual_num));
	}
	/**
	 * Android looks up this public static CREATOR field to turn a Parcel back into a
	 * HotRecommendType. createFromParcel hands the work to the Parcel constructor.
	 */
	public static final Parcelable.Creator<HotRecommendType> CREATOR = new Parcelable.Creator<HotRecommendType>(){

		@Override
		public HotRecommendType createFromParcel(Parcel source) {
			return new HotRecommendType(source);
		}

		@Override
		public HotRecommendType[] newArray(int size) {
			// Returns an array of the requested size whose slots are all null.
			return new HotRecommendType[size];
		}
		
	};
	
}
