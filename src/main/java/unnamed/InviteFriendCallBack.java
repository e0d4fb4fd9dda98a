/*
 * Fills an InviteFriendList from a response: onSuccess parses an array of TurnType, replaces or
 * appends to mDataList by actionType with a trailing "bottom" marker, then sets paging and
 * finishes; onFailure shows the message and finishes.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.InviteFriendList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class InviteFriendCallBack  extends CallBack {
    final InviteFriendList inviteFriendList;

    public InviteFriendCallBack(InviteFriendList inviteFriendList) {
        this.inviteFriendList = inviteFriendList;
    }

    @Override
    public final void onSuccess(String response) {
        Gson gson = new Gson();
        Type typeToken = new InviteFriendTypeToken(this).getType();
        ArrayList list = null;
        try {
            list = gson.fromJson(response, typeToken);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Types 1 and 2 clear both lists then fall through to the append; other action types leave
        // them unchanged.
        switch (inviteFriendList.actionType) {
            case 1:
            case 2:
                inviteFriendList.mLVIsList.clear();
                inviteFriendList.mDataList.clear();
            case 3:
                // A null list from a failed parse adds nothing, while an empty one still appends
                // "bottom".
                if (list != null) {
                    inviteFriendList.mDataList.addAll(list);
                    if(list.size() < 10 && list.size() > 0) {
                        inviteFriendList.reachedEnd = true;
                    }

                    inviteFriendList.mDataList.add("bottom");
                }
                break;
        }

        // With mPerpage 10, 10 friends turn paging on and clear reachedEnd; 7 friends set
        // reachedEnd and turn paging off.
        if (list != null && list.size() >= inviteFriendList.mPerpage) {
            inviteFriendList.setMorePage(true);
            inviteFriendList.reachedEnd = false;
        } else {
            inviteFriendList.setMorePage(false);
        }

        inviteFriendList.setFinish();
        ((FLActivity) inviteFriendList.mActivity).dismissLoadingLayout();
    }

    @Override
    public final void onFailure(String message) {
        inviteFriendList.showMessage(message);
        inviteFriendList.setFinish();
        ((FLActivity) inviteFriendList.mActivity).dismissLoadingLayout();
    }
}
