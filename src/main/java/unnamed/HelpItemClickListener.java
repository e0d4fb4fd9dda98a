/*
 * Opens the help detail screen for one captured HelpType, passing its title and intro as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.HelpList;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.user.UserHelpDeticalActivity;

public final class HelpItemClickListener implements View.OnClickListener {
	final HelpList helpList;
    private final HelpType helpType;

	public HelpItemClickListener(HelpList helpList, HelpType helpType) {
		this.helpList = helpList;
        this.helpType = helpType;
	}

	@Override
	public final void onClick(View v) {
		// Built with the list's context yet launched through its activity; only title and intro
		// travel, not the whole HelpType.
		Intent intent = new Intent(helpList.mContext, UserHelpDeticalActivity.class);
		intent.putExtra("title", helpType.title);
		intent.putExtra("intro", helpType.intro);
        helpList.mActivity.startActivity(intent);
	}
}
