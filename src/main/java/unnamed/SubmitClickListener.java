/*
 * On click, runs checks in order, acts on the first that fails, and submits only when all pass.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.pro.views.n;
import com.unionpay.mobile.android.upviews.a$a;

public final class SubmitClickListener implements View.OnClickListener {
	final n owner;

	public SubmitClickListener(n owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		// When n.a(owner) returns true, the click does nothing at all.
		if (!n.a(this.owner)) {
			n.b(this.owner).e();
			a$a result = n.b(this.owner).b();
			// A failed result hands its b field to n.a, and none of the later checks run.
			if (!result.a()) {
				n.a(this.owner, result.b);
			} else if (n.c(this.owner) != null
					&& !n.c(this.owner).e()) {
				// n.c(owner) is checked only when present; if its e() is false, its b() goes to
				// n.b and the click ends there.
				n.b(this.owner,
						n.c(this.owner).b());
			} else if (n.d(this.owner) != null
					&& !n.d(this.owner).e()) {
				n.c(this.owner,
						n.d(this.owner).b());
			} else {
				// All checks passed: c.aH.N goes to n.e(owner).a, then n.a receives the
				// n.g(owner).j entry keyed by n.f(owner).F, plus values from n.b(owner).
				n.e(this.owner)
						.a(c.aH.N);
				n.a(this.owner,
						n.g(this.owner).j.get(
								n.f(this.owner).F), n
								.b(this.owner).b().b, n
								.b(this.owner).d());
			}
		}
	}
}
