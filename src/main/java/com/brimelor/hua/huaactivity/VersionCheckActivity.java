/*
 * Shows the installed app version and lets the user check the server for a newer one, with helpers
 * for the upgrade prompt, the download progress dialog, starting a download thread and opening the
 * package installer. Tapping the check button shows a progress layout and sends a GET to
 * EnvConfig.apiHost plus "/ver/android", whose result goes to VersionCheckCallback2 holding this
 * activity. The installed version is cached in the shared AppState fields, so it is read from
 * PackageManager only while those fields are unset.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.prefs.AppDefaults;
import com.brimelor.hua.bean.VersionCheckBean;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * App version info, check and new version download
 */
public class VersionCheckActivity extends BasePageActivity implements
        View.OnClickListener {

    private TextView versionText;
    private Button checkUpdateButton;
    TextView updateInfoText;
    RelativeLayout progressLayout;
    ProgressDialog downloadDialog;
    VersionCheckBean versionBean;

    int retryCount = 0;

    int checkState = 0;

    /**
     * Created with this activity when the instance is built, so it exists before onCreate runs;
     * the annotation only silences lint's warning about a Handler that holds an activity.
     */
    @SuppressLint("HandlerLeak")
    final Handler updateHandler = new VersionCheckHandler(this);

    /**
     * Each call starts a new ApkDownloadThread2 bound to this activity and keeps no reference to
     * it once started.
     */
    final void downloadApk(String url) {
        final ApkDownloadThread2 downloadThread = new ApkDownloadThread2(this,
                url);
        downloadThread.start();
    }

    /**
     * Opens the file through an ACTION_VIEW intent with a file URI and the APK MIME type so the
     * system installer handles it; FLAG_ACTIVITY_NEW_TASK lets it start in its own task.
     */
    final void installApk(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * The request carries AppDefaults.name as the "comeForm" parameter, and the callback gets this
     * activity so it can act on the result.
     */
    public void checkVersion() {
        final HttpRequest request = new HttpRequest().url(
                EnvConfig.apiHost + "/ver/android").addParams("comeForm",
                AppDefaults.name);
        request.get(new VersionCheckCallback2(this));
    }

    /**
     * update dialog
     */
    public void upapkDailogShow(String newVersion, boolean isForce) {

        AlertDialog dialog;

        // The dialog can't be cancelled by touching outside it, and back-key presses go to
        // DialogBackKeyListener, so it closes only through its buttons or that listener; the
        // confirm button passes newVersion on to VersionDownloadClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                VersionCheckActivity.this);

        builder.setTitle("发现新版本，是否升级？");

        builder.setIcon(android.R.drawable.ic_dialog_info);

        builder.setPositiveButton("确定",
                new VersionDownloadClickListener(this, newVersion));

        builder.setNegativeButton("取消", new DialogDismissListener(
                this));

        dialog = builder.create();

        dialog.setCancelable(false);

        dialog.setOnKeyListener(new DialogBackKeyListener(this));

        dialog.show();

    }

    public void downapkDialogShow() {
        // Kept in a field so code outside this method can update or close it; the bar is
        // determinate and horizontal, set to 0 and then raised by 1, so it opens showing 1.
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setTitle("提示");
        downloadDialog.setMessage("正在下载中，请稍后");
        downloadDialog.setIndeterminate(false);
        downloadDialog.setCancelable(false);
        downloadDialog.setProgress(0);
        downloadDialog.incrementProgressBy(1);
        downloadDialog.show();
    }

    @Override
    public String getName() {
        return "VersionCheckActivity";
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backButton:
                finish();
                break;

            case R.id.checkVersionButton:
                // The progress layout is shown before the request is sent.
                progressLayout.setVisibility(View.VISIBLE);
                checkVersion();
                break;

            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.version_layout);

        // Read the installed version once if it is not known yet
        if (AppState.retryCount == 0
                || StringUtils.isBlank(AppState.currentAccount)) {

            // Stores versionCode in AppState.retryCount and versionName in
            // AppState.currentAccount. This runs when retryCount is 0 or currentAccount is blank;
            // once both are set, later opens reuse them.
            PackageManager pm = getPackageManager();
            PackageInfo info = null;

            try {
                info = pm.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            AppState.retryCount = info.versionCode;
            AppState.currentAccount = info.versionName;

        }

        versionText = (TextView) this.findViewById(R.id.versionText);
        checkUpdateButton = (Button) this.findViewById(R.id.checkVersionButton);
        // leftButton and rightButton are not declared here; they are assigned to fields from the
        // base activity.
        leftButton = (Button) this.findViewById(R.id.backButton);
        rightButton = (Button) this.findViewById(R.id.rightButton);
        updateInfoText = (TextView) this.findViewById(R.id.updateInfoText);
        progressLayout = (RelativeLayout) this.findViewById(R.id.progressLayout);
        // Shows the cached version name after the "版本" (version) prefix.
        versionText.setText("版本" + AppState.currentAccount);
        rightButton.setText("关于凡糕");
        checkUpdateButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

}
