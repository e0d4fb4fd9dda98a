/*
 * Click handler for a style button. It hands the button's Integer tag, the index fixed at
 * construction and the style category id to the goods view's selectBtnByIndex.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.type.GoodsType;

public final class StyleButtonClickListener implements View.OnClickListener {
	public StyleButtonClickListener(
			GoodsView2Activity paramGoodsView2Activity,
			int paramInt,
			GoodsType.Style_category paramStyle_category) {
		super();
		this.activity = paramGoodsView2Activity;
		this.index = paramInt;
		this.styleCategory = paramStyle_category;
	}

	public final void onClick(View paramView) {
		Button localButton = (Button) paramView;
		// The clicked view must be a Button whose tag is an Integer; otherwise the casts throw.
		this.activity.selectBtnByIndex(
				(Integer) localButton.getTag(),
				this.index,
				this.styleCategory.id);
	}

	final GoodsView2Activity activity;
	private final int index;
	private final GoodsType.Style_category styleCategory;
}
