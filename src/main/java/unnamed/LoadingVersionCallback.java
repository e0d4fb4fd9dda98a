/*
 * Checks the server's version reply at startup. A newer remote version shows the update layout,
 * and the exit button is labeled 退出 when the update is forced. An equal or older version, a failed
 * request or bad JSON all continue straight to city choice.
 */
package unnamed;

import android.view.View;

import java.math.BigInteger;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.LoadingActivity;
import com.selmerix.chuanmei.type.Version;
import com.zalritor.api.CallBack;

public final class LoadingVersionCallback extends CallBack {
    final LoadingActivity activity;

    public LoadingVersionCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String content) {
        super.onFailure(content);
        activity.chooseCity();
    }

    @Override
    public final void onSuccess(String object) {
        Gson gson = new Gson();

        try {
            activity.versionInfo = gson.fromJson(object, Version.class);

            // The versions are compared part by part, numerically where both parts are numbers.
            if (compareVersions(activity.versionInfo.version, LoadingActivity.getLocalVersion(activity)) > 0) {
                if (activity.versionInfo.force != 0)
                    activity.exitButton.setText("退出");

                LoadingActivity.getUpdateLayout(activity)
                        .setVisibility(View.VISIBLE);
            } else
                activity.chooseCity();
        } catch (JsonSyntaxException e) {
            // Bad JSON does not block startup either.
            e.printStackTrace();
            activity.chooseCity();
        }
    }

    /**
     * Compares dotted version strings part by part, padding the shorter one with "0", and returns
     * the first nonzero comparison. For example, "1.10" against "1.9" compares 10 with 9 and gives
     * a positive result. "1.0" against "1" pads to 1.0 and returns 0.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            // BigInteger avoids overflow on long digit runs. A part that is not all digits, such
            // as "2" against "beta", falls back to string order, where digits sort before letters.
            if (p.matches("\\d+") && q.matches("\\d+"))
                c = new BigInteger(p).compareTo(new BigInteger(q));
            else
                c = p.compareTo(q);
            if (c != 0)
                return c;
        }
        return 0;
    }
}
