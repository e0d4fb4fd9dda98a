/*
 * Describes one list row: a layout id, per-view settings and a row click listener.
 * MSPullListView's adapter calls getView, which inflates a fresh row each time, applies every
 * setting and stores the position in the tag.
 */
package com.zalritor.widget;

import java.util.ArrayList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 列表中的一行：布局 layoutRsID 加上各控件的设置，点击整行时调用 onClickListener
 */
public class MSListViewItem {

	private final int position;
	private final Activity activity;
	private final int layoutRsID;
	private final View.OnClickListener onClickListener;
	/**
	 * Settings run in the order they were added, so a later setting for the same view id overrides
	 * an earlier one.
	 */
	private final ArrayList<MSListViewParam> params = new ArrayList<MSListViewParam>();

	public MSListViewItem(int position, Activity activity, int layoutRsID,
			View.OnClickListener onClickListener) {
		this.position = position;
		this.activity = activity;
		this.layoutRsID = layoutRsID;
		this.onClickListener = onClickListener;
	}

	public void add(MSListViewParam param) {
		// Null settings are dropped, which lets callers add conditional settings without checks.
		if (param != null) {
			params.add(param);
		}
	}

	View getView() {
		// Inflated without a parent, so the row is built from scratch on every call and never
		// reuses a recycled view.
		View view = LayoutInflater.from(activity).inflate(layoutRsID, null);
		for (MSListViewParam param : params) {
			// Each setting looks up its own view id in the new row.
			param.apply(view);
		}
		// 行的点击事件从 tag 取得位置
		view.setTag(position);
		if (onClickListener != null) {
			view.setOnClickListener(onClickListener);
		}
		return view;
	}
}
