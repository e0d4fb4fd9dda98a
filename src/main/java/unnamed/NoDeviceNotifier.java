/*
 * Runnable, run through the controller's handler, that tells the listener, if one is set, that no
 * device was detected.
 */
package unnamed;

final class NoDeviceNotifier implements Runnable {
	private SwiperController controller;

	NoDeviceNotifier(SwiperController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if(this.controller.listener != null) {
			this.controller.listener.onNoDeviceDetected();
		}

	}
}
