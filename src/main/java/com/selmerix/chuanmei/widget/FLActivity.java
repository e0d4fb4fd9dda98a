/*
 * Serves as the shared base activity for the app's screens, layered on CActivity. On creation it
 * binds the application object, passes the overlay, loading and tips layouts to the parent, and
 * registers an OrderPayReceiver for the "order.pay" broadcast, which onDestroy unregisters. Image
 * upload runs BuildImageDialog, then startCameraIntent or startGalleryIntent, then
 * onActivityResult, which resamples the picture into tmp_upload.jpg on external storage and hands
 * it to the stored CallBack. showShare builds a ShareSDK one-key share, and handlePlatformResult
 * forwards share outcomes to a Handler.Callback. pay, wxpay and uppay start Alipay, WeChat and
 * UnionPay payments, while payType, orders and position hold per-activity state.
 */
package com.selmerix.chuanmei.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.DialogActivity;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.OrderSuccess;
import com.selmerix.chuanmei.type.OrderWechatPayResponse;
import com.zalritor.api.CallBack;
import com.zalritor.utils.ImageUtils;
import com.zalritor.utils.NotificationsUtil;
import com.zalritor.widget.CActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PayResultHandler;
import unnamed.OrderPayReceiver;
import unnamed.CameraChoiceListener;
import unnamed.GalleryChoiceListener;
import unnamed.CallPhoneClickListener;
import unnamed.EmptyDialogClickListener;
import unnamed.AlipayPayThread;

/**
 * 界面基础类
 */
public abstract class FLActivity extends CActivity {

	/**
	 * Assigned in onCreate, so it is null before that runs.
	 */
	public MainApplication mApp;
	/**
	 * Starts true, and only nullString clears it, just before it finishes the activity.
	 */
	public boolean isRegisteredReceiver = true;
	/**
	 * Set by BuildImageDialog and cleared after any RESULT_OK result in onActivityResult, so each
	 * dialog delivers at most one image.
	 */
	CallBack imageCallback = null;

	// 选择的支付方式
	public int payType = 0;
	/**
	 * Created at construction with a reference to this activity, so it exists before onCreate
	 * runs.
	 */
	public Handler handler = new PayResultHandler(this);
	/**
	 * Created and registered in onCreate and unregistered in onDestroy, so these two calls must
	 * stay paired.
	 */
	private BroadcastReceiver resultReceiver;

	// 存储整个订单信息list
	private ArrayList<OrderSuccess> orders;
	/**
	 * Static accessors take the activity explicitly and use a raw ArrayList, so element types are
	 * not checked here.
	 */
	public static ArrayList getOrders(FLActivity activity) {
		return activity.orders;
	}
	public static void setOrders(FLActivity activity,ArrayList list) {
		activity.orders = list;
	}

	// 当前活动项
	public static void setPosition(FLActivity activity, int position) {
		activity.position = position;
	}
	public static int getPosition(FLActivity activity) {
		return activity.position;
	}
	/**
	 * Only reached through the static setPosition and getPosition pair.
	 */
	private int position;
	// 微信
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mainApp comes from CActivity, and this cast requires the application to be a
		// MainApplication.
		mApp = (MainApplication) mainApp;
		super.setLlayoutOverViewRsID(R.id.view_over_layout);
		super.setLoadingLayoutRsID(R.layout.layout_view_loading);
		super.setTipsLayoutRsID(R.layout.layout_view_tips);

		this.resultReceiver = new OrderPayReceiver(this);
		this.registerReceiver(this.resultReceiver, new IntentFilter(
				"order.pay"));
	}

	private ArrayList<String> images;

	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(this.resultReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
	}

	/**
	 * 获取bundle中对应key的值
	 * 
	 * @param key
	 * @return
	 */
	public String getExtraString(String key) {
		// Returns null when the key is absent rather than throwing.
		if (getIntent().hasExtra(key)) {
			return getIntent().getStringExtra(key);
		} else {
			return null;
		}
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param args
	 * @return
	 */
	public boolean nullString(String args) {
		// Null or empty counts as missing: the flag is cleared and the activity finishes, so
		// callers should stop their own work when this returns true.
		if (TextUtils.isEmpty(args)) {
			isRegisteredReceiver = false;
			finish();
			return true;
		}
		return false;
	}

	/**
	 * 从image activity 回调，拍照
	 */
	@Override
	public void startCameraIntent() {
		// The camera writes to tmp_upload.jpg on external storage instead of returning data, and
		// request code 990 routes the result to the camera branch of onActivityResult.
		Intent intent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		File imgScaled = new File(Environment.getExternalStorageDirectory(),
				"tmp_upload.jpg");
		Uri imageUri = Uri.fromFile(imgScaled);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent,
				990);
	}

	/**
	 * 从image activity 回调，选择图片
	 */
	@Override
	public void startGalleryIntent() {
		try {
			// Request code 991 selects the gallery branch, and any failure to start the picker is
			// swallowed, so nothing visible happens.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent,
					991);
		} catch (Exception e) {
		}
	}

	/**
	 * 需要传递接口过来进行回调
	 * 
	 * @param context
	 * @param listener
	 */
	public void BuildImageDialog(Context context, CallBack listener) {
		// The listener is held until a result arrives, and a second call before then replaces it.
		imageCallback = listener;
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle("什么方式上传图片呢?");
		builder.setPositiveButton("拍照上传", new CameraChoiceListener(this));
		builder.setNegativeButton("相册选择", new GalleryChoiceListener(this));
		builder.show();
	}

	/**
	 * 保存图片
	 * 
	 * @param bitmap
	 */
	public void saveBitmap(android.graphics.Bitmap bitmap) {
		// Writes PNG bytes into the same tmp_upload.jpg the camera flow uses, overwriting it, and
		// the quality value 100 has no effect for PNG.
		File imgFile = new File(Environment.getExternalStorageDirectory(),
				"tmp_upload.jpg");
		try {
			OutputStream outStream = new FileOutputStream(imgFile);
			bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100,
					outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result, such as a cancelled camera, skips everything below and leaves
		// imageCallback set.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 990:
				// 拍照上传
				try {
					String filePath = Environment.getExternalStorageDirectory()
							+ "/tmp_upload.jpg";
					// Resamples the photo in place, using the same source and target path, then
					// decodes it so the callback gets the Bitmap through setExtra and the path
					// through onSuccess.
					ImageUtils.resampleImageAndSaveToNewLocation(filePath,
							filePath);
					android.graphics.Bitmap resizBitmap = android.graphics.BitmapFactory
							.decodeFile(filePath);
					if (imageCallback != null) {
						imageCallback.setExtra(resizBitmap);
						imageCallback.onSuccess(filePath);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 991:
				// 本地选择上传
				try {
					Uri selectedImageUri = data.getData();
					// The URI scheme decides how a real file path is found: file URIs use their
					// path, content URIs are queried for the MediaStore DATA column, and other
					// schemes keep the getPath value.
					String tempPath = selectedImageUri.getScheme();
					String selectedPath = selectedImageUri.getPath();
					if (tempPath.equals("file")) {
						selectedPath = selectedImageUri.getPath();
					} else if (tempPath.equals("content")) {
						String[] filePathColumn = { MediaStore.Images.Media.DATA };
						Cursor cursor = getContentResolver().query(
								selectedImageUri, filePathColumn, null, null,
								null);
						int columnIndex = cursor
								.getColumnIndexOrThrow(filePathColumn[0]);
						cursor.moveToFirst();
						selectedPath = cursor.getString(columnIndex);
						cursor.close();
					}

					// The picked image is resampled into tmp_upload.jpg, so the chosen file is
					// only read and callbacks always receive the shared temp path.
					if (!TextUtils.isEmpty(selectedPath)) {
						String filePath = Environment
								.getExternalStorageDirectory()
								+ "/tmp_upload.jpg";
						ImageUtils.resampleImageAndSaveToNewLocation(
								selectedPath, filePath);
						android.graphics.Bitmap resizBitmap = android.graphics.BitmapFactory
								.decodeFile(filePath);
						if (imageCallback != null) {
							imageCallback.setExtra(resizBitmap);
							imageCallback.onSuccess(filePath);
						}
					} else {
						NotificationsUtil.ToastMessage(getBaseContext(),
								"无法读入图片");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			// Cleared after both branches, whether they succeeded or threw.
			imageCallback = null;
		}
	}

	/**
	 * 拨打电话
	 * 
	 * @param number
	 */
	public void call(final String number) {
		// Confirming runs CallPhoneClickListener with the number, and cancelling uses a listener
		// that only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle("拨打电话: " + number + "?");
		builder.setPositiveButton("确定", new CallPhoneClickListener(this, number));
		builder.setNegativeButton("取消", new EmptyDialogClickListener(this));
		builder.show();
	}

	/**
	 * 签到
	 */
	public void signin() {
		Intent intent = new Intent(mContext, DialogActivity.class);
		startActivity(intent);
	}

	/**
	 * 初始化照片目录
	 * 
	 * @return
	 */
	public String initImagePath() {
		return null;
	}

	/**
	 * 分享
	 * 
	 * @param SilentShare
	 * @param strTitle
	 * @param strContent
	 * @param imgBigUrl
	 */
	public void showShare(boolean SilentShare, String strTitle,
			String strDetailUrl, String strContent, String imgBigUrl,
			String mPlatform, PlatformActionListener shareCallback) {

		// The SDK is initialised on every call, before the share is built.
		ShareSDK.initSDK(mContext); // 初始化分享SDK

		OnekeyShare oks = new OnekeyShare();

		// 通知栏
		oks.setNotification(R.drawable.ic_launcher,
				mContext.getString(R.string.app_name));

		oks.setTitle(strTitle);
		oks.setTitleUrl(strDetailUrl);
		// The shared text is the title and detail URL joined by a space, so title "A" and URL "u"
		// give "A u".
		oks.setText(strTitle + " " + strDetailUrl);// 分享文字
		oks.setImageUrl(imgBigUrl);
		oks.setUrl(strDetailUrl);

		oks.setSilent(SilentShare);

		String cityName = ((MainApplication) mainApp).getPreference("city_name");
		// With no platform given, a menu is built whose order depends on the stored city_name. An
		// empty name, or one containing none of the four listed cities, puts Wechat first, and a
		// match puts WechatMoments first. A named platform skips the menu and shares straight to
		// it.
		if (TextUtils.isEmpty(mPlatform)) {
			if (TextUtils.isEmpty(cityName)
					|| (!cityName.contains("上海") && !cityName.contains("北京")
							&& !cityName.contains("广州") && !cityName
								.contains("深圳"))) {
				oks.addPlatform(ShareSDK
						.getPlatform("Wechat"));
				oks.addPlatform(ShareSDK
						.getPlatform("QZone"));
				oks.addPlatform(ShareSDK
						.getPlatform("WechatMoments"));
				oks.addPlatform(ShareSDK
						.getPlatform("SinaWeibo"));
				oks.addPlatform(ShareSDK.getPlatform("Renren"));
				oks.addPlatform(ShareSDK
						.getPlatform("ShortMessage"));
			} else {
				oks.addPlatform(ShareSDK
						.getPlatform("WechatMoments"));
				oks.addPlatform(ShareSDK
						.getPlatform("Wechat"));
				oks.addPlatform(ShareSDK
						.getPlatform("SinaWeibo"));
				oks.addPlatform(ShareSDK.getPlatform("QZone"));
				oks.addPlatform(ShareSDK.getPlatform("Renren"));
				oks.addPlatform(ShareSDK
						.getPlatform("ShortMessage"));
			}
		} else {
			oks.setPlatform(mPlatform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		// 指定分享结果回调
		if (shareCallback != null) {
			oks.setCallback(shareCallback);
		}
		// 隐藏QQ
		oks.addHiddenPlatform(QQ.NAME);

		// 启动分享图形
		oks.show(mContext);
	}

	/**
	 * Maps ShareSDK action codes to labels, and codes outside 1, 2 and 5 to 9 fall to the inner
	 * switch, which reads only the low 16 bits. For example, 0x10004 casts to (short)4 and gives
	 * "ACTION_RENREN". Codes 3 and 4 with no platform match return UNKNOWN.
	 */
	public String actionToString(int action) {
		switch (action) {
		case 1: {
			return "ACTION_AUTHORIZING";
		}
		case 2: {
			return "ACTION_GETTING_FRIEND_LIST";
		}
		case 6: {
			return "ACTION_FOLLOWING_USER";
		}
		case 5: {
			return "ACTION_SENDING_DIRECT_MESSAGE";
		}
		case 7: {
			return "ACTION_TIMELINE";
		}
		case 8: {
			return "ACTION_USER_INFOR";
		}
		case 9: {
			return "ACTION_SHARE";
		}
		default: {
			// 低16位为平台编号
			switch ((short) action) {
			case 1: {
				return "ACTION_DOUBAN";
			}
			case 2: {
				return "ACTION_FACEBOOK";
			}
			case 3: {
				return "ACTION_NETEASEMB";
			}
			case 4: {
				return "ACTION_RENREN";
			}
			case 5: {
				return "ACTION_SINAWEIBO";
			}
			case 7: {
				return "ACTION_TENCENTWEIBO";
			}
			case 8: {
				return "ACTION_TWITTER";
			}
			case 6: {
				return "ACTION_QZONE";
			}
			case 9: {
				return "ACTION_KAIXIN";
			}
			case 10: {
				return "ACTION_SOHUMB";
			}
			case 11: {
				return "ACTION_YOUDAONOTE";
			}
			case 12: {
				return "ACTION_SOHUSUISHENKAN";
			}
			case 13: {
				return "ACTION_TUMBLR";
			}
			}
		}
		}
		return "UNKNOWN";
	}

	public void handlePlatformResult(Platform platform, int action,
			HashMap<String, Object> res, Handler.Callback callback) {
		// Only action 9, labelled as sharing by actionToString, is reported. SinaWeibo counts only
		// when the result map has a "text" key, the other listed platforms always count, and any
		// other platform sends nothing.
		boolean valid = false;
		if (action == 9) {

			if (!TextUtils.isEmpty(platform.getDb().getUserId())) {
			}

			if (platform.getName() == SinaWeibo.NAME) {
				if (res.containsKey("text")) {
					valid = true;
				}
			} else if (platform.getName() == QZone.NAME) {
				valid = true;
			} else if (platform.getName() == Renren.NAME) {
				valid = true;
			} else if (platform.getName() == WechatMoments.NAME) {
				valid = true;
			} else if (platform.getName() == Wechat.NAME) {
				valid = true;
			} else if (platform.getName() == ShortMessage.NAME) {
				valid = true;
			}
			if (valid) {
				// arg1 set to 1 marks success, against 2 in handlePlatformResultError; arg2
				// carries the action and obj the platform, delivered to the callback through
				// ShareSDK's UIHandler.
				Message msg = new Message();
				msg.arg1 = 1;
				msg.arg2 = action;
				msg.obj = platform;
				UIHandler.sendMessage(msg, callback);
			}
		}
	}

	public void handlePlatformResultError(Platform platform,
			Handler.Callback callback) {
		// Error messages carry only the platform, with no action in arg2.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.obj = platform;
		UIHandler.sendMessage(msg, callback);

	}

	public void pay(String tn, int type) {
		// payType is recorded before the Alipay thread starts with the order string tn.
		payType = type;
		AlipayPayThread alipayMain = new AlipayPayThread(this, tn);
		alipayMain.start();
	}

	public void wxpay(String body, int type) {
		payType = type;
		// Empty bodies and malformed JSON are ignored, and a body that parses to null makes no
		// request, so no payment starts in those cases.
		if (!TextUtils.isEmpty(body)) {
			Gson gson = new Gson();
			try {
				// 解析json获取微信支付信息
				OrderWechatPayResponse response = gson.fromJson(body,
						OrderWechatPayResponse.class);
				if (response != null) {
					wechat_pay(response);
				}
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	// 微信客户端提交数据准备发起付款请求
	public void wechat_pay(OrderWechatPayResponse response) {
		// A fresh API object is created and registered on every call.
		wxApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// The installed WeChat's supported API level must reach this constant, otherwise the
		// method returns with no request sent.
		boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
		// 检测当前微信版本是否支持支付
		if (isPaySupported) {
			PayReq payReq = new PayReq();
			payReq.appId = "YOUR_WECHAT_APP_ID";
			payReq.partnerId = "YOUR_WECHAT_PARTNER_ID";
			// Order-specific fields come from the server response, and the numeric timestamp is
			// sent as its decimal string.
			payReq.nonceStr = response.noncestr;
			payReq.prepayId = response.prepayid;
			payReq.timeStamp = String.valueOf(response.timestamp);
			payReq.sign = response.sign;
			payReq.packageValue = response.packageValue;
			// 接下来调到客户端的支付页面
			wxApi.sendReq(payReq);
		}
	}

	/**
	 * Launches the UnionPay plugin's PayActivity from this activity with transaction number tn,
	 * and payType keeps its previous value.
	 */
	public void uppay(String tn, int type) {
		// 00 代表正式环境
		UPPayAssistEx.startPayByJAR(mActivity, PayActivity.class,
				null, null, tn, "00");
	}

}
