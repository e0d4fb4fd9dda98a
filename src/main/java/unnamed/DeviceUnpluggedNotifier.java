/*
 * Runnable, run through the controller's handler, that tells the listener, if one is set, that a
 * device was unplugged.
 */
package unnamed;

final class DeviceUnpluggedNotifier implements Runnable {
	private SwiperController controller;

	DeviceUnpluggedNotifier(SwiperController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if(this.controller.listener != null) {
			this.controller.listener.onDeviceUnplugged();
		}

	}
}
