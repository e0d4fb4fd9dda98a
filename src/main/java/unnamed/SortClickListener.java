/*
 * Hands the tapped view to activity.selectedSort. The view is cast to Button, so this listener
 * must only be set on Button views.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class SortClickListener  implements OnClickListener
{
	final GoodsViewActivity activity;
	public SortClickListener(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.selectedSort((Button) v);
	}
}
