/*
 * Keeps the pager indicator in step with the image gallery. Each selected position is passed to
 * setPagerIndex, and clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.goods.GoodsView2Activity;

final class ImageItemSelectedListener implements
			android.widget.AdapterView.OnItemSelectedListener {
		ImageItemSelectedListener(GoodsInfoCallBack activity) {
			super();
			this.callback = activity;
		}

		public final void onItemSelected(AdapterView<?> paramAdapterView,
				View paramView, int paramInt, long paramLong) {
			GoodsView2Activity.getPagerIndicator(callback.activity).setPagerIndex(paramInt);
		}

		/**
		 * With no selection, the indicator stays on its last index.
		 */
		public final void onNothingSelected(AdapterView<?> paramAdapterView) {
		}

		final GoodsInfoCallBack callback;
}
