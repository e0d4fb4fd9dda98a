/*
 * Holds the settings for one view in a list row, and apply writes them onto the inflated row. One
 * constructor makes a text setting and the other makes a resource setting, used as an image, a
 * placeholder or a background. The optional setters add a click listener, loading an image from a
 * URL with optional resizing, extra paint flags, or a countdown. For a countdown, text holds the
 * seconds left, and a CountDownTimer updates the TextView.
 */
package com.zalritor.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zalritor.utils.CountDownType;

/**
 * 列表项中一个控件的设置：文字、图片（资源或异步加载的网址）、是否显示、点击事件、倒计时
 */
public class MSListViewParam {

	private final int viewId;
	private final String text;
	private final int resId;
	/**
	 * Chooses which constructor's value applies; a text setting never touches images or
	 * backgrounds.
	 */
	private final boolean isText;
	/**
	 * False hides the view with GONE, so it takes no space in the row.
	 */
	private final boolean visible;

	private View.OnClickListener onClickListener;
	private boolean imgAsync;
	/**
	 * Context used by Picasso; when it is null, the row view's own context is used.
	 */
	private Context context;
	private String itemTag;
	private int resizeWidth;
	private int resizeHeight;
	private CountDownType countDownType;
	/**
	 * Absolute end time on the elapsed-realtime clock, fixed when setCountDown is called.
	 */
	private long countDownEnd;
	/**
	 * One timer per setting, so rebinding the same setting cancels the previous timer.
	 */
	private CountDownTimer countDownTimer;
	private int paintFlags;

	public MSListViewParam(int viewId, String text, boolean visible) {
		this.viewId = viewId;
		this.text = text;
		this.resId = 0;
		this.isText = true;
		this.visible = visible;
	}

	public MSListViewParam(int viewId, int resId, boolean visible) {
		this.viewId = viewId;
		this.text = null;
		this.resId = resId;
		this.isText = false;
		this.visible = visible;
	}

	/**
	 * Both setters store the same listener; whichever is called last wins.
	 */
	public void setOnclickLinstener(View.OnClickListener listener) {
		this.onClickListener = listener;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.onClickListener = listener;
	}

	public void setImgAsync(boolean imgAsync, Context context) {
		this.imgAsync = imgAsync;
		this.context = context;
	}

	/** 异步加载的图片地址 */
	public void setItemTag(String url) {
		this.itemTag = url;
	}

	/**
	 * Resizing applies only when both width and height are positive, and then the image is
	 * center-cropped.
	 */
	public void setItemResizeTag(String url, int width, int height) {
		this.itemTag = url;
		this.resizeWidth = width;
		this.resizeHeight = height;
	}

	/** text 为剩余秒数，每隔 countDownInterval 秒刷新一次 */
	public void setCountDown(boolean countDown, CountDownType type) {
		// Passing false clears the type, so apply treats the value as plain text again.
		this.countDownType = countDown ? type : null;
		long seconds = 0;
		try {
			// Null or non-numeric text leaves seconds at 0, so the countdown shows the finish
			// string at once.
			seconds = Long.parseLong(text.trim());
		} catch (Exception e) {
		}
		// Example: text "90" at elapsed time T gives an end of T+90000; a row bound 30 s later
		// starts with 60000 ms left rather than restarting at 90.
		countDownEnd = SystemClock.elapsedRealtime() + seconds * 1000;
	}

	public void setTextViewPaintFlags(int flags) {
		this.paintFlags = flags;
	}

	void apply(View row) {
		View view = row.findViewById(viewId);
		// Views missing from this row layout are skipped silently.
		if (view == null) {
			return;
		}
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// A countdown takes priority over plain text on the same TextView.
			if (countDownType != null) {
				startCountDown(textView);
			} else if (isText) {
				// 空文字只控制显示与点击，保留布局里的文字
				if (!TextUtils.isEmpty(text)) {
					textView.setText(text);
				}
			} else {
				textView.setText(String.valueOf(resId));
			}
			if (paintFlags != 0) {
				// Flags are OR'd onto the existing ones, so the view's current paint flags are
				// kept.
				textView.setPaintFlags(textView.getPaintFlags() | paintFlags);
			}
		} else if (view instanceof ImageView && !isText) {
			ImageView imageView = (ImageView) view;
			// An image URL is loaded only when async loading is on and the URL is non-empty;
			// otherwise resId is set directly.
			if (imgAsync && !TextUtils.isEmpty(itemTag)) {
				RequestCreator request = Picasso.with(context != null ? context : view.getContext())
						.load(itemTag).placeholder(resId);
				if (resizeWidth > 0 && resizeHeight > 0) {
					request.resize(resizeWidth, resizeHeight).centerCrop();
				}
				request.into(imageView);
			} else {
				imageView.setImageResource(resId);
			}
		} else if (!isText && resId != 0) {
			// For other view types a non-zero resource becomes the background; a text setting on
			// such a view changes only visibility and clicks.
			view.setBackgroundResource(resId);
		}
		if (onClickListener != null) {
			view.setOnClickListener(onClickListener);
		}
	}

	private void startCountDown(final TextView textView) {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// The time left is measured against the fixed end, so each rebind continues the same
		// deadline.
		long left = countDownEnd - SystemClock.elapsedRealtime();
		if (left <= 0) {
			textView.setText(countDownType.countDownFinishString);
			return;
		}
		textView.setText(countDownType.onTickString(left));
		// The interval is converted from seconds to milliseconds, with a floor of 1 s; a
		// countDownInterval of 0 becomes 1000 ms.
		long interval = Math.max(1, countDownType.countDownInterval) * 1000;
		countDownTimer = new CountDownTimer(left, interval) {
			@Override
			public void onTick(long millisUntilFinished) {
				textView.setText(countDownType.onTickString(millisUntilFinished));
			}

			@Override
			public void onFinish() {
				textView.setText(countDownType.countDownFinishString);
			}
		}.start();
	}
}
