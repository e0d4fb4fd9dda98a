/*
 * Timer task for the goods banner. Each run builds a what-1 message and sends it to the layout's
 * handler, so the page change happens on the handler's thread rather than the timer's thread.
 */
package unnamed;

import android.os.Message;

import com.selmerix.chuanmei.widget.BannerGoodsLayout;

import java.util.TimerTask;

public final class BannerGoodsTimerTask extends TimerTask {
    final BannerGoodsLayout layout;

    public BannerGoodsTimerTask(final BannerGoodsLayout layout) {
        super();
        this.layout = layout;
    }

    public final void run() {
        final Message message = new Message();
        message.what = 1;
        this.layout.handler.sendMessage(message);
    }
}
