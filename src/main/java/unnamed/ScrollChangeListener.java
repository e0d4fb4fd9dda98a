/*
 * Wraps another scroll listener for a PopupWindow. On each scroll it reads a WeakReference held in
 * a popup field through reflection and calls the wrapped listener only while that reference is set
 * and not cleared.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.unionpay.mobile.android.ui.d;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ScrollChangeListener implements
		ViewTreeObserver.OnScrollChangedListener {
	/**
	 * Must be a PopupWindow field that holds a WeakReference; if it is not accessible, get throws
	 * IllegalAccessException, and the event is dropped after the trace is printed.
	 */
	final Field field;
	final PopupWindow popup;
	final d owner;
	final ViewTreeObserver.OnScrollChangedListener listener;

	public ScrollChangeListener(d owner, Field field,
			PopupWindow popup, ViewTreeObserver.OnScrollChangedListener listener) {
		this.owner = owner;
		this.field = field;
		this.popup = popup;
		this.listener = listener;
	}

	public final void onScrollChanged() {
		try {
			// forward only while the reflected weak reference still holds its target
			WeakReference reference = (WeakReference) this.field
					.get(this.popup);
			if (reference != null && reference.get() != null) {
				this.listener.onScrollChanged();
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
