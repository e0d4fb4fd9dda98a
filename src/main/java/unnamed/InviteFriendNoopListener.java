/*
 * Click listener for an InviteFriendList whose onClick has no body, so a click on its view
 * triggers no action.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.InviteFriendList;

public final class InviteFriendNoopListener implements View.OnClickListener {
	final InviteFriendList inviteFriendList;

	public InviteFriendNoopListener(InviteFriendList inviteFriendList) {
		this.inviteFriendList = inviteFriendList;
	}

	@Override
	public final void onClick(View v) {
	}
}
