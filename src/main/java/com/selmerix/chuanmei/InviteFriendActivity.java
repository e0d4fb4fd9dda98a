/*
 * Invite-friends screen: a back button closes it, and six platform layouts share one share
 * listener; showShare gets a sign-up link from ShareUtils and passes it, with fixed title, text
 * and icon, to the inherited seven-argument showShare along with a platform result listener.
 */
package com.selmerix.chuanmei;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selmerix.chuanmei.utils.ShareUtils;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.InviteFriendCloseClickListener;
import unnamed.InviteFriendMessageHandler;
import unnamed.InviteFriendPlatformActionListener;
import unnamed.InviteFriendShareClickListener;

/**邀请好友*/
public class InviteFriendActivity extends FLActivity {
	/**关闭按钮*/
	private Button shareButton;
	
	/**
	 * Platform entries; bindListener tags each with its platform name.
	 */
	LinearLayout wechatLayout;
	LinearLayout qzoneLayout;
	LinearLayout momentsLayout;
	LinearLayout smsLayout;
	LinearLayout weiboLayout;
	LinearLayout renrenLayout;

	/**分享回调*/
	public Handler.Callback shareCallback = new InviteFriendMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.TAG = TAG;
		this.setContentView(R.layout.activity_invite_friend);
		
		
		
		linkUiVar();
		
		bindListener();
		
		ensureUi();
	}
	
	/**注册UI变量*/
	@Override
	public void linkUiVar(){
		// shareButton holds the button_back view; bindListener gives it the close listener.
		shareButton = (Button)findViewById(R.id.button_back);
	
		wechatLayout = (LinearLayout)findViewById(R.id.wechat);
		qzoneLayout = (LinearLayout)findViewById(R.id.qzone);
        smsLayout = (LinearLayout)findViewById(R.id.sms);
        weiboLayout = (LinearLayout)findViewById(R.id.weibo);
        momentsLayout = (LinearLayout)findViewById(R.id.wechatMoments);
       
        renrenLayout = (LinearLayout)findViewById(R.id.renren);
		
	}
	
	/**绑定UI事件*/
	@Override
	public void bindListener(){
		
		shareButton.setOnClickListener(new InviteFriendCloseClickListener(this));
		
		// One listener instance serves all six layouts, so the tag set on each view is the only
		// thing that tells them apart.
		InviteFriendShareClickListener shareClickListener = new InviteFriendShareClickListener(this);//分享事件
        wechatLayout.setTag("Wechat");
        qzoneLayout.setTag("QZone");
        smsLayout.setTag("ShortMessage");
        weiboLayout.setTag("SinaWeibo");
        momentsLayout.setTag("WechatMoments");
      
        renrenLayout.setTag("Renren");
        wechatLayout.setOnClickListener(shareClickListener);
        qzoneLayout.setOnClickListener(shareClickListener);
        smsLayout.setOnClickListener(shareClickListener);
        weiboLayout.setOnClickListener(shareClickListener);
        momentsLayout.setOnClickListener(shareClickListener);
       
        renrenLayout.setOnClickListener(shareClickListener);
        
	}
	
	/**
	 * Nothing to initialize; all setup happens in linkUiVar and bindListener.
	 */
	@Override
	public void ensureUi(){
		
		
		
		
		
	}
	
	/**
	 * 显示分享
	 * @param platForm
	 */
	public void showShare(String platForm) {
		
		String url = ShareUtils.getShareUrl(ShareUtils.SIGNUP, 0, mApp);
		// The link appears twice: as the share URL and appended after a colon to the message text.
		showShare(false, "邀请您加入乐马生活", url ,"邀请您加入乐马生活:"+url, 
				"http://www.shop.example/assets/www/images/app_icon.png", platForm, 
				new InviteFriendPlatformActionListener(this));
	 
		
	 }


}
