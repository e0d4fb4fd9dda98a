/*
 * Installs a downloaded app upgrade once DownloadManager reports that the download finished.
 * onReceive looks up the download by id and calls the application's installPackage only if all of
 * these hold: the status is successful, the local file exists, the name starts with lema.upgrade.
 * and ends with .apk, and hasSameSignature matches.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.selmerix.chuanmei.MainApplication;

import java.io.File;
import java.util.Arrays;

/**
 * apk文件下载完成时间响应
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {

    final MainApplication application;

    public DownloadCompleteReceiver(MainApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager dm = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            // The id from the broadcast limits the query to that one download, and only the first
            // row is read.
            query.setFilterById(downloadId);
            Cursor c = dm.query(query);

            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // The path part of the local URI names the downloaded file.
                    File file = new File(Uri.parse(uriString).getPath());

                    if (file.exists()) {
                        String fileName = file.getName().toString();
                        // The cheap name checks run first, so hasSameSignature only parses files
                        // that already look like upgrade packages.
                        if (fileName.endsWith(".apk") && fileName.startsWith("lema.upgrade.")
                                && hasSameSignature(file)) {
                            application.installPackage(file);
                        }
                    }

                }
            }

        }

    }

    /**
     * Compares the archive's signer certificates with those of the installed app. Arrays.equals
     * needs the same count in the same order, with each Signature equal. A missing or empty
     * archive list, a missing installed list, or a NameNotFoundException each give false, and the
     * install is skipped.
     */
    private boolean hasSameSignature(File file) {
        PackageManager pm = application.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
