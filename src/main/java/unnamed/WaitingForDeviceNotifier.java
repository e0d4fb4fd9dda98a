/*
 * Runnable, run through the controller's handler, that tells the listener, if one is set, that the
 * controller is waiting for the device.
 */
package unnamed;

final class WaitingForDeviceNotifier implements Runnable {
	private SwiperController controller;

	WaitingForDeviceNotifier(SwiperController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if(this.controller.listener != null) {
			this.controller.listener.onWaitingForDevice();
		}

	}
}
