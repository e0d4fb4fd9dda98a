/*
 * Click handler that ends the CategoryActivity it was built with by calling finish, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.CategoryActivity;

/**
 * 关闭当前activity
 */
public final class CategoryCloseListener implements View.OnClickListener {
	final CategoryActivity activity;
	public CategoryCloseListener(CategoryActivity categoryactivity) {
		activity = categoryactivity;
	}
	public final void onClick(View v) {
		activity.finish();
	}
}
