/*
 * Drives the per-second countdown shown before a flash sale starts on the goods view. Each message
 * whose what is 1 lowers the activity's countdownSeconds by one. While time remains, it shows the
 * formatted remaining time and posts another such message one second later. When the count reaches
 * zero, it hides that text and sets the buy button and teardown text from endSeconds.
 */
package unnamed;

import android.view.View;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.utils.MSDateUtils;

public final class CountdownHandler extends Handler
{
	public CountdownHandler(GoodsView2Activity goodsview2activity)
	{
		super();
		activity = goodsview2activity;
	}
	
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
        case 1:
        	// The decrement happens before the test. A countdown started at 3 shows 2, then 1,
        	// then ends on the third message.
        	activity.countdownSeconds = -1L + activity.countdownSeconds;
            Message newMsg;
            if(activity.countdownSeconds > 0L)
            {
               String l = MSDateUtils.formatDiffDate(activity.countdownSeconds);
               activity.brandNameText.setText((new StringBuilder(String.valueOf(l))).append(" 后开始抢购").toString());
               newMsg = activity.handler.obtainMessage(1);
               // The one-second delay sets the tick rate, so countdownSeconds counts real seconds.
               activity.handler.sendMessageDelayed(newMsg, 1000L);
               break;
            }
            activity.brandNameText.setVisibility(View.GONE);
            // The end check uses the current wall-clock second. A sale whose end passed during the
            // countdown is shown as ended.
            if(activity.endSeconds <= System.currentTimeMillis() / 1000L)
            {
               GoodsView2Activity.getTearDownText(activity).setText("抢购已结束");
               GoodsView2Activity.getBuyButton(activity).setBackgroundResource(2130837587);
               GoodsView2Activity.getBuyButton(activity).setEnabled(false);
               GoodsView2Activity.getBuyButton(activity).setTextColor(activity.getResources().getColor(2131034136));
            } else
            {
               GoodsView2Activity.getBuyButton(activity).setBackgroundResource(2130837540);
               GoodsView2Activity.getBuyButton(activity).setEnabled(true);
               GoodsView2Activity.getBuyButton(activity).setTextColor(activity.getResources().getColor(2131034138));
               // The remaining seconds are endSeconds minus the current epoch second. For example,
               // end 1000 and now 940 start the teardown at 60.
               GoodsView2Activity.getTearDownText(activity).StartTearDown((activity.endSeconds - System.currentTimeMillis() / 1000L));
            }
            GoodsView2Activity.getTearDownText(activity).setVisibility(View.VISIBLE);
            break;
		default:
            break;
		}
		super.handleMessage(msg);
	}
	
	final GoodsView2Activity activity;
}
