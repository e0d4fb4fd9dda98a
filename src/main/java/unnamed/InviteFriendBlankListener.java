/*
 * Click listener for an InviteFriendList whose handler does nothing, so clicks on a view carrying
 * it have no effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.InviteFriendList;

public final class InviteFriendBlankListener implements View.OnClickListener {
	final InviteFriendList inviteFriendList;

	public InviteFriendBlankListener(InviteFriendList inviteFriendList) {
		this.inviteFriendList = inviteFriendList;
	}

	@Override
	public final void onClick(View v) {
	}
}
