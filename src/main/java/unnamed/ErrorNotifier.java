/*
 * Runnable that sends error code -2 with an empty message to the controller's listener, if one is
 * set.
 */
package unnamed;

final class ErrorNotifier implements Runnable {
	private SwiperController controller;

	ErrorNotifier(SwiperController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if(this.controller.listener != null) {
			this.controller.listener.onError(-2, "");
		}

	}
}
