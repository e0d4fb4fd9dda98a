/*
 * Handles the download button on the update prompt. It starts downloading the package from the
 * version info's url and then hides the update layout.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.LoadingActivity;

public final class LoadingDownloadClickListener implements View.OnClickListener {
  final LoadingActivity activity;

  public LoadingDownloadClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    LoadingActivity.downloadApk(activity, activity.versionInfo.url);
    LoadingActivity.getUpdateLayout(activity).setVisibility(View.GONE);
  }
}
