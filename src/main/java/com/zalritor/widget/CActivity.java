/*
 * Base activity that records itself, its context and its application in onCreate. It manages two
 * layers inflated on top of the content: a loading layer and a tips layer with a button. Each
 * layer's layout id must be set before it is shown. A zero id means no loading layer at all, and a
 * tips request falls back to a toast. Showing either layer first removes any loading layer, so at
 * most one of each is attached at a time.
 */
package com.zalritor.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 界面基础类：子类在 onCreate 中依次调用 linkUiVar（取控件）、bindListener（绑定事件）、
 * ensureUi（填充界面）。加载中与提示层盖在内容之上。
 */
public abstract class CActivity extends Activity {

	public String TAG = "CActivity";
	public Activity mActivity;
	public Context mContext;
	protected Application mainApp;

	/**
	 * Layout ids default to 0, meaning the layer is not configured.
	 */
	private int overViewRsID;
	private int loadingLayoutRsID;
	private int tipsLayoutRsID;
	/**
	 * These hold the currently attached layers, or null when none is showing.
	 */
	private View loadingView;
	private View tipsView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mContext = this;
		mainApp = getApplication();
	}

	public abstract void linkUiVar();

	public abstract void bindListener();

	public abstract void ensureUi();

	public void startCameraIntent() {
	}

	public void startGalleryIntent() {
	}

	public void setLlayoutOverViewRsID(int id) {
		this.overViewRsID = id;
	}

	public void setLoadingLayoutRsID(int id) {
		this.loadingLayoutRsID = id;
	}

	public void setTipsLayoutRsID(int id) {
		this.tipsLayoutRsID = id;
	}

	/** 盖层所在的容器：布局里有 overViewRsID 的 ViewGroup 时用它，否则用整个内容区 */
	private ViewGroup getOverContainer() {
		// The over-view id is optional; if it is unset, or names a view that is not a ViewGroup,
		// the layers cover the whole content frame.
		View over = overViewRsID != 0 ? findViewById(overViewRsID) : null;
		if (over instanceof ViewGroup) {
			return (ViewGroup) over;
		}
		return (ViewGroup) findViewById(android.R.id.content);
	}

	private View addOverView(int layoutRsID) {
		ViewGroup container = getOverContainer();
		// The container is passed so the layout's params resolve, but attachToRoot is false
		// because the view is added next with explicit MATCH_PARENT params.
		View view = LayoutInflater.from(this).inflate(layoutRsID, container, false);
		// 盖层吃掉点击，不让下面的控件响应
		view.setClickable(true);
		// The layer is added last, so it draws above the existing children.
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	private void removeOverView(View view) {
		// Removal is a no-op for null or already detached views, so dismiss methods can be called
		// repeatedly.
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public void showLoadingLayout(String message) {
		// Removing the old layer first keeps repeated calls from stacking several loading layers.
		dismissLoadingLayout();
		if (loadingLayoutRsID == 0) {
			return;
		}
		loadingView = addOverView(loadingLayoutRsID);
		// The text1 view is optional in the loading layout; without it the message is ignored.
		TextView text = (TextView) loadingView.findViewById(android.R.id.text1);
		if (text != null) {
			text.setText(message);
		}
	}

	public void dismissLoadingLayout() {
		removeOverView(loadingView);
		loadingView = null;
	}

	public void showTipsLayout(String title, String message, String buttonText,
			final View.OnClickListener listener) {
		// The tips layer replaces any loading layer, so a failure screen never sits under a
		// spinner.
		dismissLoadingLayout();
		dismissTipsLayout();
		if (tipsLayoutRsID == 0) {
			// Without a tips layout only the message is shown, as a toast, and the listener is
			// never called.
			showMessage(message);
			return;
		}
		tipsView = addOverView(tipsLayoutRsID);
		((TextView) tipsView.findViewById(android.R.id.title)).setText(title);
		((TextView) tipsView.findViewById(android.R.id.message)).setText(message);
		// The tips layout must contain title, message and button1 views, since their lookups are
		// used without null checks.
		TextView button = (TextView) tipsView.findViewById(android.R.id.button1);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The layer is removed before the listener runs, so a listener that shows a new
				// loading or tips layer is not undone.
				dismissTipsLayout();
				if (listener != null) {
					listener.onClick(v);
				}
			}
		});
	}

	private void dismissTipsLayout() {
		removeOverView(tipsView);
		tipsView = null;
	}

	public void sendBroadcast(String action) {
		sendBroadcast(new Intent(action));
	}

	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns the screen width in pixels from the display metrics, not the width of any view.
	 */
	public int getWidth() {
		return getMetrics().widthPixels;
	}

	public float getMetricsDensity() {
		return getMetrics().density;
	}

	private DisplayMetrics getMetrics() {
		return getResources().getDisplayMetrics();
	}

	public void hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// A missing service or a null view makes this a no-op.
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
