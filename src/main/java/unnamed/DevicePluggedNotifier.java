/*
 * Runnable, run through the controller's handler, that tells the listener, if one is set, that a
 * device was plugged in.
 */
package unnamed;

final class DevicePluggedNotifier implements Runnable {
	private SwiperController controller;

	DevicePluggedNotifier(SwiperController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if(this.controller.listener != null) {
			this.controller.listener.onDevicePlugged();
		}

	}
}
