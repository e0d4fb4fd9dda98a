/*
 * Shows the profile-editing screen: onCreate inflates the layout, resolves the views, attaches the
 * back, avatar and save listeners, and then loads the user's data. The call order linkUiVar,
 * bindListener, ensureUi matters, because the later two steps dereference view fields that stay
 * null until linkUiVar has run. ensureUi hides the content behind a loading layout and issues a
 * user info request with userInfoCallBack. That callback and the other three are built with this
 * activity, and the static accessors give such outside classes the name field, avatar, scroll view
 * and stored UserInfo.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.RoundAngleImageView;
import com.zalritor.api.CallBack;

import unnamed.AccountEditAvatarSaveCallBack;
import unnamed.AccountEditAvatarDialogListener;
import unnamed.AccountEditAvatarUploadCallBack;
import unnamed.AccountEditCloseListener;
import unnamed.AccountEditInfoCallBack;
import unnamed.AccountEditSaveListener;
import unnamed.AccountEditUpdateCallBack;

/** 我的资料 */
public class AccountEditActivity extends FLActivity {
	
	private Button backButton;
	private RoundAngleImageView avatarView;
	private EditText nameEdit;
	private Button saveButton;
	private ScrollView contentScroll;
	
	private UserInfo userInfo;
	
	/**
	 * The callbacks are public and each holds this activity, so code outside this class can hand
	 * them to Api and reach back into the screen; only userInfoCallBack is used in this class.
	 */
	public CallBack userInfoCallBack = new AccountEditInfoCallBack(this);
	public CallBack avatarCallBack = new AccountEditUpdateCallBack(this);
	public CallBack uploadCallBack = new AccountEditAvatarUploadCallBack(this);
	public CallBack saveCallBack = new AccountEditAvatarSaveCallBack(this);

	public static EditText getNameEdit(AccountEditActivity activity) {
		return activity.nameEdit;
	}

	public static RoundAngleImageView getAvatarView(AccountEditActivity activity) {
		return activity.avatarView;
	}

	public static ScrollView getContentScroll(AccountEditActivity activity) {
		return activity.contentScroll;
	}

	/**
	 * This static setter and getter pair lets classes without private access store and read the
	 * loaded UserInfo; it stays null until setUserInfo is called.
	 */
	public static void setUserInfo(AccountEditActivity activity, UserInfo userInfo) {
		activity.userInfo = userInfo;
	}

	public static UserInfo getUserInfo(AccountEditActivity activity) {
		return activity.userInfo;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_account_edit);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.top_btn_left);
		nameEdit = (EditText) findViewById(R.id.account_edit);
		saveButton = (Button) findViewById(R.id.top_btn_right);
		avatarView = (RoundAngleImageView) findViewById(R.id.account_edit_avatar);
		contentScroll = (ScrollView) findViewById(R.id.activity_content);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new AccountEditCloseListener(this));
		avatarView.setOnClickListener(new AccountEditAvatarDialogListener(this));
		saveButton.setOnClickListener(new AccountEditSaveListener(this));
	}

	@Override
	public void ensureUi() {
		// The content stays hidden while the request runs; nothing in this class makes it visible
		// again.
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
		Api api = new Api(userInfoCallBack, mApp);
		api.get_userInfo();
	}
}
