/*
 * Lays out one month for a 7-column grid. The constructor computes how many blank cells come
 * before day 1 and marks signed days in a boolean array indexed by day number. getView turns each
 * position into a day number through getItem. The count is the offset plus the days in the month,
 * so there are no trailing blank cells.
 */
package com.selmerix.chuanmei.widget;

import java.util.ArrayList;
import java.util.Calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.SignRecord;

/**
 * 签到日历（一个月，每行 7 天，周日在前）：已签到的日期下面有签到标记，今天加粗
 */
public class CalendarAdapter extends BaseAdapter {

	private final Context context;
	private final Resources res;
	private final int day;
	/** 当月 1 日前面空出的格数 */
	private final int firstOffset;
	/** 当月天数 */
	private final int daysInMonth;
	private final boolean[] signed;

	/**
	 * @param month 1-12
	 * @param day 今天是几号
	 * @param records 已签到的日期（SignRecord.day 为当月几号）
	 */
	public CalendarAdapter(Context context, Resources res, int year, int month, int day,
			ArrayList<SignRecord> records) {
		this.context = context;
		this.res = res;
		this.day = day;
		Calendar calendar = Calendar.getInstance();
		// clear resets every field, so only the year, month and day set next count, not the
		// current time.
		calendar.clear();
		calendar.set(year, month - 1, 1);
		// DAY_OF_WEEK runs from SUNDAY=1, so a month starting on Wednesday (4) gets an offset of
		// 3.
		firstOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// One extra slot, so the index equals the day number; index 0 stays unused.
		signed = new boolean[daysInMonth + 1];
		if (records != null) {
			for (SignRecord record : records) {
				// null records and days outside 1..daysInMonth are skipped, so the array index is
				// always in range.
				if (record != null && record.day >= 1 && record.day <= daysInMonth) {
					signed[record.day] = true;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return firstOffset + daysInMonth;
	}

	/** 几号，空格为 0 */
	@Override
	public Object getItem(int position) {
		// With an offset of 3, positions 0–2 give 0 (blank cells) and position 3 gives day 1.
		int d = position - firstOffset + 1;
		return d >= 1 ? d : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell may still carry another day's text, weight and dot, so every attribute
		// is set again below.
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		float density = res.getDisplayMetrics().density;
		cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				(int) (40 * density)));
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(Color.DKGRAY);
		int d = (Integer) getItem(position);
		cell.setText(d > 0 ? String.valueOf(d) : "");
		cell.setTypeface(null, d == day ? Typeface.BOLD : Typeface.NORMAL);
		// A signed day gets the dot drawable below its number; passing 0 clears any dot left from
		// reuse.
		cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, d > 0 && signed[d] ? R.drawable.navbar_checkin_dot : 0);
		cell.setSelected(d > 0 && signed[d]);
		return cell;
	}

}
