/*
 * Full-screen prompt that downloads an APK from the URL in its intent and shows progress until
 * InstallDownloadCallback installs the file or reports failure. Callers open it through start or
 * startFromExit, which set the extras that getExtraData reads into loadUrl, contentStr, cancelable
 * and exit. initViews then binds the views and either requests storage permission or schedules
 * DownloadRunnable, and onRequestPermissionsResult resumes that same path. The cancelable flag
 * decides whether closing the screen cancels the request tagged "WebUpdateActivity".
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;
import permission.AppOpsPermission;

public class WebUpdateActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the two start methods and getExtraData; CANCEL carries the
     * cancelable flag and EXIT marks a launch from startFromExit.
     */
    public static final String DOWNLOAD_URL = "mLoadUrl";
    public static final String CONTENT_STR = "mContentStr";
    public static final String CANCEL = "CANCEL";
    public static final String EXIT = "exit";
    /**
     * Request code for startActivityForResult. InstallDownloadCallback and onBackPressed set
     * RESULT_OK, so the caller sees this code with RESULT_OK after both a successful and a failed
     * install.
     */
    public static final int WEB_UPDATE_CODE = 3001;

    public WKTextView titleView;
    public String contentStr;
    public String loadUrl;
    public View progressLayout;
    /**
     * Defaults to true until getExtraData overwrites it. When false, finish() does not cancel the
     * download, and initViews uses the three-line title layout.
     */
    public boolean cancelable = true;
    public boolean exit = false;
    public WKTextView leftButton;
    public ProgressBar progressBar;
    public View relativeView;
    /**
     * Built with the field initializers, so it exists before DownloadRunnable reads it through
     * getDownloadCallback.
     */
    public BaseCallback2 downloadCallback = new InstallDownloadCallback(this);

    public static BaseCallback2 getDownloadCallback(WebUpdateActivity activity) {
        return activity.downloadCallback;
    }

    public static boolean isCancelable(WebUpdateActivity activity) {
        return activity.cancelable;
    }

    public static WKTextView getTitleView(WebUpdateActivity activity) {
        return activity.titleView;
    }

    public static boolean isExit(WebUpdateActivity activity) {
        return activity.exit;
    }

    public static String getLoadUrl(WebUpdateActivity activity) {
        return activity.loadUrl;
    }

    public static ProgressBar getProgressBar(WebUpdateActivity activity) {
        return activity.progressBar;
    }

    public static void start(Activity activity, String loadUrl, boolean cancelable) {
        Intent intent = new Intent(activity, WebUpdateActivity.class);
        intent.putExtra(DOWNLOAD_URL, loadUrl);
        intent.putExtra(CANCEL, cancelable);
        activity.startActivityForResult(intent, WEB_UPDATE_CODE);
        // Zero animation resources turn off the opening transition; finish() does the same on
        // close.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as start, but also passes custom text and sets EXIT, which makes
     * InstallDownloadCallback report type 1 in its statistics events.
     */
    public static void startFromExit(Activity activity, String loadUrl, String contentStr, boolean cancelable) {
        Intent intent = new Intent(activity, WebUpdateActivity.class);
        intent.putExtra(DOWNLOAD_URL, loadUrl);
        intent.putExtra(CANCEL, cancelable);
        intent.putExtra(CONTENT_STR, contentStr);
        intent.putExtra(EXIT, true);
        activity.startActivityForResult(intent, WEB_UPDATE_CODE);
        activity.overridePendingTransition(0, 0);
    }

    public final void startDownload() {
        // Both initViews and the permission callback come here; the download is handed to
        // TaskExecutor2.runDelayed with a 200 ms delay rather than started inline.
        TaskExecutor2.runDelayed(new DownloadRunnable(this), 200L);
    }

    @Override
    public void finish() {
        // When cancelable is false, the tagged request is not cancelled on this path.
        super.finish();
        if (cancelable) {
            HttpClientManager2.getInstance().cancelByTag("WebUpdateActivity");
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key-down, without calling super; every other key returns false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is forced only when IntentUtils2.isNotAndroid8() returns true, as a side effect
        // of fetching the layout id.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_from_web_update;
    }

    @Override
    public void getExtraData(Intent intent) {
        contentStr = intent.getStringExtra(CONTENT_STR);
        loadUrl = intent.getStringExtra(DOWNLOAD_URL);
        // Missing extras fall back to cancelable true and exit false, which matches a launch made
        // through start().
        cancelable = intent.getBooleanExtra(CANCEL, true);
        exit = intent.getBooleanExtra(EXIT, false);
        // A default text is chosen only when no contentStr was passed. Non-cancelable launches get
        // one of two voucher texts, depending on the shelf manager's isBookVoucherAvailable, and
        // cancelable ones get a short progress text.
        if (TextUtils.isEmpty(contentStr)) {
            if (!cancelable) {
                if (ServiceRegistry.getInstance().getShelfManager().isBookVoucherAvailable()) {
                    contentStr = "正在为您下载示例书城，安装后立即领取100元购书券";
                } else {
                    contentStr = "正在为您下载示例书城，安装后即可领取100元代金券";
                }
            } else {
                contentStr = "极速下载中";
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        relativeView = findViewById(R.id.view_rel);
        titleView = findViewById(R.id.title);
        progressBar = findViewById(R.id.download_progressbar);
        leftButton = findViewById(R.id.left_button);
        progressLayout = findViewById(R.id.download_progressbar_layout);
        titleView.setText(contentStr);
        progressBar.setMax(100);
        // Both branches show the progress layout; they differ only in the title's line limit and
        // the left button label.
        if (cancelable) {
            titleView.setMaxLines(1);
            leftButton.setText("取消");
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setMaxLines(3);
            leftButton.setText("最小化窗口");
            progressLayout.setVisibility(View.VISIBLE);
        }
        // Both the button and a touch on view_rel call finish(), so whether the download is
        // cancelled again depends on cancelable.
        leftButton.setOnClickListener(new FinishOnClickListener(this));
        relativeView.setOnTouchListener(new FinishOnTouchListener(this));
        // Without the storage permission or its app-op, the download waits for
        // onRequestPermissionsResult; otherwise it is scheduled at once.
        if (PermissionsChecker.getInstance().lacksAnyPermissionOrAppOp(new AppOpsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE))) {
            PermissionsChecker.getInstance().requestPermissionsDefault(WebUpdateActivity.this, null, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            startDownload();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the tagged request whether or not the launch was cancelable, unlike finish(),
        // and then sets RESULT_OK.
        HttpClientManager2.getInstance().cancelByTag("WebUpdateActivity");
        setResult(RESULT_OK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 111 is handled. An empty or denied result falls back to
        // ApkInstallHelper.openUrl with loadUrl, as InstallDownloadCallback.onFailure does.
        if (requestCode == 111) {
            if (grantResults.length > 0 && PermissionsChecker.getInstance().allGranted(grantResults)) {
                LogUtils2.log("onRequestPermissionsResult:.....用户授权。。");
                startDownload();
            } else {
                ApkInstallHelper.openUrl(WebUpdateActivity.this, loadUrl);
            }
        }
    }
}
