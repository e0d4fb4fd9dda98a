/*
 * Holds app-wide constants in nested static classes: broadcast action names, sharing identifiers,
 * intent extra keys, keys grouped under LOCAL, and a debug switch. The String fields are
 * compile-time constants, so their values are copied into each class that reads them, and a
 * changed value needs those classes rebuilt. DEBUG is a boxed Boolean, so unlike the Strings it is
 * not a compile-time constant and is unboxed at run time.
 */
package com.selmerix.chuanmei.utils;

/**
 * 配置信息
 */
public class Preferences {

	/**
	 * true 显示调试信息模式
	 */
	public static final Boolean DEBUG = true;

	/**
	 * Every action value here is distinct, so no two names can be confused by code matching on the
	 * string. Most values share the dotted com.selmerix prefix, but COUPON is the bare word.
	 */
	public static class BROADCAST_ACTION {
		/**
		 * push
		 */
		/** 绑定Push */
		public static final String BINDPUSH = "com.selmerix.push.bind";
		public static final String UNBINDPUSH = "com.selmerix.push.unbind";
		// 是否绑定成功
		public static final String PUSHONBIND = "com.selmerix.push.binded";

		/**
		 * User
		 */
		/** 登录广播 */
		public static final String USER_LOGIN = "com.selmerix.user.login";
		/** 更新用户信息 */
		public static final String USER_UPDATE = "com.selmerix.user.update";
		/** 用户登出 */
		public static final String USER_LOGOUT = "com.selmerix.user.logout";
		/** 获取用户信息 */
		public static final String USER_GETINFO = "com.selmerix.user.getinfo";
		/**
		 * 初次登录广播
		 */
		public static final String FIRST_LOGIN = "com.selmerix.first.login";
		// 【确认提现】
		public static final String BANK_CATEGORY = "com.selmerix.bank";
		// 【取消订单】
		public static final String ORDER_CANCAL = "com.selmerix.order.cancal";
		/**
		 * These are three separate strings, so code checking for one does not match the others.
		 */
		public static final String POINT_UPDATE = "com.selmerix.point.update";
		public static final String POINT_UPDATE2 = "com.selmerix.point.update2";
		public static final String POINT_UPDATE3 = "com.selmerix.point.update32";
		// 【兑换成功】
		public static final String AWARD_REFRESH = "com.selmerix.award.refresh";
		public static final String AWARD_REFRESH2 = "com.selmerix.award.refresh2";
		// 【优惠券】
		public static final String COUPON = "COUPON";
		public static final String EVENT_COUPON = "com.selmerix.event.coupon";//立即领取优惠券
		public static final String SHOP_COMMENT = "com.selmerix.shop.comment";//店铺评论
		public static final String ORDER_REFRESH = "com.selmerix.order.refresh";//订单刷新 
		public static final String ORDER_SUCCESS = "com.selmerix.order.success";//下单成功
		public static final String EVENT_APPLY = "com.selmerix.event.apply";//我要报名
		public static final String EVERYDAY = "com.selmerix.everyday";//每日首次
		public static final String POINT_DEL = "com.selmerix.point.del";//积分扣取
	
		// 收货地址页面
		//【收货地址】
		public static final String USER_ADDRESS = "com.selmerix.user.address";
		/**
		 * These are four address-selection variants with distinct values. The sending side and the
		 * receiving side must use the same one.
		 */
		public static final String SELSECT_ADDRESS = "com.selmerix.select.address";
		public static final String SELSECT_ADDRESS2 = "com.selmerix.select.address2";
		public static final String SELSECT_ADDRESS_AWARD = "com.selmerix.select.address.award";
		public static final String ADDRESS_DEFAULT = "com.selmerix.address.default";

		//【切换城市】
		public static final String CITY_UPDATE = "com.selmerix.city.update";

		//【商品操作】
		public static final String GOODS_ADD = "com.selmerix.goods.add";
		public static final String SHOP_KILL = "com.selmerix.shop.kill";//店铺收藏
		public static final String SHOP_GET = "com.selmerix.shop.get";//店铺领券
	
		public static final String MSG = "com.selmerix.my.msg";//我的消息
		public static final String MY_GO = "com.selmerix.my.go";//去我的信息首页
		public static final String CART_GO = "com.selmerix.cart.go";//去购物车
		public static final String CART_CLEAR = "com.selmerix.cart.clear";//清空购物车
		public static final String FIRST_LOGIN_CHANGE = "com.selmerix.first.login.change";//登录成功
	
	}

	public static class CONST {
		/**
		 * These values are used exactly as written; nothing here validates them.
		 */
		public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信分享AppID
		public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";//微信分享合作者ID
	}

	public static class FILE {

	}

	// push
	public static class INTENT_EXTRA {
		/**
		 * INTENT_EXTRA.TOKEN and LOCAL.TOKEN share a simple name but hold different strings, so
		 * references must be qualified by their nested class.
		 */
		public static final String PUSH_CHANNEL_ID = "intent.extra.push.channelid";
		public static final String PUSH_USER_ID = "intent.extra.push.userid";
		public static final String TOKEN = "intent.extra.push.token";
	}

	/**
	 * Every key here shares the com.selmerix.local prefix, so none equals an action name above.
	 */
	public static class LOCAL {
		/** 是否不接收推送 */
		public static final String NOPUSH = "com.selmerix.local.push.off";
		/** 是否首次运行 */
		public static final String FIRSTRUN = "com.selmerix.local.firstrun";
		/** IMEI */
		public static final String IMEI = "com.selmerix.local.imei";
		/**
		 * 用户
		 */
		/** uid */
		public static final String UID = "com.selmerix.local.uid";
		/** phone */
		public static final String PHONE = "com.selmerix.local.phone";
		public static final String TOKEN = "com.selmerix.local.token";
		public static final String URL = "com.selmerix.local.url";
	}

	public static class REQUEST_CODE {

	}
}
