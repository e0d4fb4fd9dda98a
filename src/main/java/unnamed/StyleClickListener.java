/*
 * Handles a tap on one style option. It passes the button's Integer tag, this listener's style row
 * index and the category id to selectBtnByIndex, and the row and category are fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.type.GoodsType;

public final class StyleClickListener  implements OnClickListener
{
	final GoodsViewActivity activity;
	private final int index;
	private final GoodsType.Style_category styleCategory;
	public StyleClickListener(GoodsViewActivity activity, int styleIndex,
			GoodsType.Style_category styleCategory) {
		super();
		this.activity = activity;
		index = styleIndex;
		this.styleCategory = styleCategory;
	}

	public final void onClick(View v) {
		// A tag that is missing or not an Integer makes this cast fail.
		activity.selectBtnByIndex((Integer) ((Button) v).getTag(), index, styleCategory.id);
	}
}
