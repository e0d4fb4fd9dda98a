/*
 * Builds one selectable row from a JSON array whose first three elements are the value, title and
 * subtitle. Title and subtitle stack vertically at the left. When an icon drawable is supplied, a
 * square ImageView is placed at the right, and clicking it reports this row's index and value
 * through the public callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.global.a;
import com.unionpay.mobile.android.pro.views.h;
import com.unionpay.mobile.android.utils.d;

import org.json.JSONArray;
import org.json.JSONException;

public final class OptionItemView extends RelativeLayout {
	private String subtitle;
	private String title;
	/**
	 * value and index are package-private so ItemClickListener can read them at click time.
	 */
	String value;
	int index;
	/**
	 * May stay null; ItemClickListener checks it before use.
	 */
	public ErrorCallback callback;
	private int titleSize;
	private int subtitleSize;
	final h owner;
	private View iconView;

	/**
	 * Fetches drawable 1017 from h.b(owner), sized a.E*2 in both dimensions; if that returns null
	 * the row gets no icon.
	 */
	public OptionItemView(h owner, Context context, int i,
			JSONArray jsonarray) {
		this(owner, context, i, jsonarray, h.b(owner)
				.a(1017, a.E * 2, a.E * 2));
	}

	private OptionItemView(h owner, Context context,
			int index, JSONArray array, Drawable icon) {
		super(context);
		this.owner = owner;
		this.value = null;
		this.title = null;
		this.subtitle = null;
		this.index = -1;
		this.titleSize = 0;
		this.subtitleSize = 0;
		this.index = index;
		// Elements are read in order, so a short array keeps what was read before the
		// JSONException: for example, ["v","T"] sets value "v" and title "T" and leaves subtitle
		// null.
		try {
			this.value = array.getString(0);
			this.title = array.getString(1);
			this.subtitle = array.getString(2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.titleSize = 24;
		this.subtitleSize = 21;
		LinearLayout layout = new LinearLayout(context);
		// Orientation 1 is LinearLayout.VERTICAL, which places the subtitle below the title.
		layout.setOrientation(1);
		// -2 is WRAP_CONTENT for both width and height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2,
				-2);
		// Rules 9 and 15 with -1 (TRUE) are ALIGN_PARENT_LEFT and CENTER_VERTICAL.
		params.addRule(9, -1);
		params.addRule(15, -1);
		params.leftMargin = a.h;
		params.bottomMargin = a.h;
		params.topMargin = a.h;
		this.addView(layout, params);
		TextView titleView = new TextView(layout.getContext());
		titleView.setText(this.title);
		titleView.setTextSize((float) this.titleSize);
		layout.addView(titleView);
		TextView subtitleView = new TextView(layout.getContext());
		subtitleView.setText(this.subtitle);
		subtitleView.setTextSize((float) this.subtitleSize);
		layout.addView(subtitleView);
		if (icon != null) {
			this.iconView = new ImageView(context);
			// Only the icon gets a click listener here; the row itself has none.
			this.iconView.setOnClickListener(new ItemClickListener(this, owner));
			// The icon is square: both sides use the single value d.a returns for 30.0F.
			int size = d.a(h.c(owner), 30.0F);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
					size, size);
			// Rule 11 is ALIGN_PARENT_RIGHT, which mirrors the text block at the right edge, also
			// vertically centred.
			iconParams.addRule(11, -1);
			iconParams.addRule(15, -1);
			iconParams.rightMargin = a.h;
			this.iconView.setBackgroundDrawable(icon);
			this.addView(this.iconView, iconParams);
		}
		this.setBackgroundDrawable(h.d(owner)
				.a(1013));
	}
}
