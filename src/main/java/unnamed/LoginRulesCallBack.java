/*
 * Parses the login rules reply as a HelpType, keeps it in helpInfo and shows its intro in
 * ruleText; failures only reach the base CallBack.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.home.LoginRulesActivity;
import com.selmerix.chuanmei.type.HelpType;
import com.zalritor.api.CallBack;

public final class LoginRulesCallBack extends CallBack {
    final LoginRulesActivity activity;

    public LoginRulesCallBack(LoginRulesActivity loginrulesactivity) {
        super();
        activity = loginrulesactivity;
    }

    public final void onSuccess(String result) {
        Gson gson = new Gson();
        try {
            activity.helpInfo = gson.fromJson(result, HelpType.class);
            activity.ruleText.setText(activity.helpInfo.intro);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    public final void onFailure(String message) {
        super.onFailure(message);
    }
}
