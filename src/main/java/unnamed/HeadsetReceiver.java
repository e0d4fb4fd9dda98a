/*
 * Reacts to audio broadcasts for a SwiperController. A becoming-noisy broadcast sets
 * skipHeadsetCheck and stops the worker. A headset plug event clears that flag and fires the
 * connect or disconnect handlers, but only when the plug state differs from pendingDetect, so
 * repeated identical events do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HeadsetReceiver extends BroadcastReceiver
{
	private SwiperController controller;

	private HeadsetReceiver(SwiperController controller)
	{
		this.controller = controller;
	}

	HeadsetReceiver(SwiperController controller, byte tag)
	{
		this(controller);
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
			controller.skipHeadsetCheck = true;
			controller.stopWorker();
		}
		if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {
			controller.skipHeadsetCheck = false;
			final int state = intent.getExtras().getInt("state");
			final int microphone = intent.getExtras().getInt("microphone");
			// A headset without a microphone (microphone 0) counts as unplugged even when state is
			// 1.
			final boolean pluged = (state == 1 && microphone == 1);
			if (pluged != controller.pendingDetect) {
				controller.pendingDetect = pluged;
				if (pluged) {
					controller.handleDeviceConnected();
				} else {
					controller.handleDeviceDisconnected();
					controller.stopWorker();
				}
			}
		}
	}
}
