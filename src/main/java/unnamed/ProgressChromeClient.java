/*
 * Web chrome client that sends empty message 1 through b.a(owner) once loading reaches 100; every
 * lower progress value is ignored.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.unionpay.mobile.android.upviews.b;

public final class ProgressChromeClient extends WebChromeClient {
	final b owner;

	private ProgressChromeClient(b owner) {
		this.owner = owner;

	}

	public ProgressChromeClient(b owner, byte unused) {
		this(owner);
	}

	public final void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			b.a(this.owner).sendEmptyMessage(1);
		}

	}
}
