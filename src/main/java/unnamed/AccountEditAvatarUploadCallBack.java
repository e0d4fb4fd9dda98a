/*
 * Handles a successful avatar upload. It shows the uploaded bitmap with rounded corners, then
 * saves the returned value as the avatar through saveCallBack.
 */
package unnamed;

import android.graphics.Bitmap;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AccountEditActivity;
import com.zalritor.api.CallBack;

public final class AccountEditAvatarUploadCallBack extends CallBack {
	
	final AccountEditActivity activity;
	
	public AccountEditAvatarUploadCallBack(AccountEditActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Failures are left to the inherited CallBack.onFailure.
	 */
	@Override
	public final void onSuccess(String rs) {
		
		// The bitmap is the extra attached to this callback; any other extra type would throw
		// ClassCastException here.
		final Bitmap bitmap = (Bitmap) this.getExtra();
		final float metricsDensity = this.activity.getMetricsDensity();
		
		AccountEditActivity.getAvatarView(this.activity).setxRadius(30.0F * metricsDensity);
		AccountEditActivity.getAvatarView(this.activity).setyRadius(metricsDensity * 30.0F);
		AccountEditActivity.getAvatarView(this.activity).setImageBitmap(bitmap);

		// 上传成功后, 更新头像字段
		new Api(this.activity.saveCallBack, this.activity.mApp).updateAvatar(rs);
	}
	
}
