/*
 * Ignores every click, so a view given this listener responds to taps with no effect.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;

//空监听器
public final class NoOpClickListener4 implements OnClickListener
{
	final GoodsViewActivity activity;
	public NoOpClickListener4(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		
	}
}
