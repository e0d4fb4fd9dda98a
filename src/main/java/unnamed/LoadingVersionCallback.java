package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.LoadingActivity;
import com.selmerix.chuanmei.type.Version;
import com.zalritor.api.CallBack;

/**
 * Checks the server version, then either shows the update prompt or goes on to choose a city.
 */
public final class LoadingVersionCallback extends CallBack {
    final LoadingActivity activity;

    public LoadingVersionCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String content) {
        super.onFailure(content);
        // A failed version check does not block startup.
        activity.chooseCity();
    }

    @Override
    public final void onSuccess(String object) {
        Gson gson = new Gson();

        try {
            activity.versionInfo = gson.fromJson(object, Version.class);

            // The versions are compared as strings, not numbers, so "10" sorts before "9".
            if (activity.versionInfo.version.compareTo(LoadingActivity.getLocalVersion(activity)) > 0) {
                // When an update is forced, the cancel button reads "退出" (exit).
                if (activity.versionInfo.force != 0)
                    activity.exitButton.setText("退出");

                LoadingActivity.getUpdateLayout(activity)
                        .setVisibility(View.VISIBLE);
            } else
                activity.chooseCity();
        } catch (JsonSyntaxException e) {
            // Bad JSON stops here with neither the update layout nor the city choice.
            e.printStackTrace();
        }
    }
}
