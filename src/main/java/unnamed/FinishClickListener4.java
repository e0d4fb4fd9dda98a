/*
 * Closes the goods page on click by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class FinishClickListener4  implements OnClickListener
{
	final GoodsViewActivity activity;
	public FinishClickListener4(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
