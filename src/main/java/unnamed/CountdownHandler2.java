/*
 * Runs a countdown to the start of a sale on GoodsViewActivity, one second per message. Each
 * message with what 1 takes a second off goodsTime. While time remains, it redraws the subtitle
 * and posts the next message through activity.handler one second later. At zero it hides the
 * subtitle, then either enables the add-to-cart button and starts the description's countdown to
 * endTime, or shows the ended text and disables the button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.utils.MSDateUtils;

public final class CountdownHandler2 extends Handler
{
	final GoodsViewActivity activity;
	public CountdownHandler2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// goodsTime is in seconds; starting at 3, the first two ticks show 2 and 1, and the
			// third reaches 0 and switches state.
			activity.goodsTime --;
			if(activity.goodsTime > 0){
				String time = MSDateUtils.formatDiffDate(activity.goodsTime);
				activity.subtitleText.setText(time + " \u540e\u5f00\u59cb\u62a2\u8d2d" );
				Message message = activity.handler.obtainMessage(1);
				activity.handler.sendMessageDelayed(message, 1000);
			}else{
				activity.subtitleText.setVisibility(View.GONE);
				//当前时间小于结束时间，显示开始抢购，否则显示结束时间
				if(activity.endTime > System.currentTimeMillis() / 1000){
					GoodsViewActivity.getAddToCartButton(activity).setBackgroundResource(R.drawable.button_pink__bg_selector);
					GoodsViewActivity.getAddToCartButton(activity).setEnabled(true);
					GoodsViewActivity.getAddToCartButton(activity).setTextColor(activity.getResources().getColor(R.color.font_whiter_color));
					// For example, an endTime 600 seconds ahead starts a 600-second countdown.
					long countdownTime = activity.endTime - System.currentTimeMillis() / 1000;
					GoodsViewActivity.getDescriptionText(activity).StartTearDown(countdownTime);
				}else{
					GoodsViewActivity.getDescriptionText(activity).setText("\u62a2\u8d2d\u5df2\u7ed3\u675f");
					GoodsViewActivity.getAddToCartButton(activity).setBackgroundResource(R.drawable.button_gray_selector);
					GoodsViewActivity.getAddToCartButton(activity).setEnabled(false);
					GoodsViewActivity.getAddToCartButton(activity).setTextColor(activity.getResources().getColor(R.color.font_gray_color));
				}
				
				GoodsViewActivity.getDescriptionText(activity).setVisibility(View.VISIBLE);
			}
			break;
		}
		// Any other what value only reaches the superclass.
		super.handleMessage(msg);
	}
}
