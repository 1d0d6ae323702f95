/*
 * Bottom-anchored, full-width dialog that shows download progress for an APK and then lets the
 * user install or open it. Callers push progress through refreshProgress and call downloadSuccess
 * with the saved file path. They may also call refreshBtnTxt, which switches the label to open
 * when the package read from that APK is already installed. The button's DownloadClickListener
 * reads the path and label through the static accessors and chooses between launching and
 * installing. The views are assigned only in onCreate, and the update methods dereference them.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import component.toolkit.utils.AppUtils;

import java.io.File;

import stats2.ProtocolManager;

public class WKAdDLDialog extends Dialog {

    public Context context;
    public TextView actionText, hintText;
    public ProgressBar progressBar;
    public View btnView;
    public String downloadUrl;

    public String getFilePath() {
        return filePath;
    }

    /**
     * Null until downloadSuccess runs; the click listener and refreshBtnTxt do nothing while it is
     * empty.
     */
    public String filePath;

    /**
     * Records the path and switches the label to install. The click listener compares this label
     * text to choose between install and open.
     */
    public void downloadSuccess(String filePath){
        this.filePath = filePath;
        actionText.setText("立即安装");
    }

    public WKAdDLDialog(@NonNull Context context, String downloadUrl) {
        // The dialog style is set here, while width and gravity are applied in onCreate.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    // Accessors used by the button click listener
    public static String getApkPath(WKAdDLDialog dialog) {
        return dialog.filePath;
    }

    public static TextView getActionText(WKAdDLDialog dialog) {
        return dialog.actionText;
    }

    public static String getPackageNameOf(WKAdDLDialog dialog, String apkFile) {
        return dialog.readPackageName(apkFile);
    }

    public static void triggerInstall(WKAdDLDialog dialog, String filePath) {
        dialog.installApk(filePath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the content span
        // the full window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        this.setContentView(R.layout.dialog_white_ad_dl);

        actionText = (TextView) findViewById(R.id.tv_ad_progress);
        progressBar = (ProgressBar) findViewById(R.id.ad_progress_bar);
        hintText = (TextView) findViewById(R.id.tv_bottom_hint);
        btnView = findViewById(R.id.fl_btn_view);
        // Progress is a percentage, which matches the label text built in refreshProgress.
        progressBar.setMax(100);

        btnView.setOnClickListener(new DownloadClickListener(this));
    }

    /**
     * Only ever switches to the open label and never reverts; the label changes again only when
     * downloadSuccess sets install.
     */
    public void refreshBtnTxt(){
        if (!TextUtils.isEmpty(getFilePath())) {
            String packageName = readPackageName(getFilePath());
            if (!TextUtils.isEmpty(packageName)) {
                boolean isAppInstalled = AppUtils.isApplicationAvilible(context, packageName);
                if (isAppInstalled) {
                    actionText.setText("立即打开");
                }
            }
        }
    }

    /**
     * Parses the archive file without installing it. Returns an empty string when the context or
     * path is missing, the archive yields no application info, or parsing throws.
     */
    public final String readPackageName(String apkFile) {
        if (context == null || TextUtils.isEmpty(apkFile)) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFile, PackageManager.GET_ACTIVITIES);
            if (info != null && info.applicationInfo != null) {
                return info.applicationInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 更新进度条
     * @param progress
     */
    public void refreshProgress(int progress) {
        // Example: a progress of 42 fills the bar to 42 of 100, and the label shows the downloaded
        // text followed by 42%.
        progressBar.setProgress(progress);
        actionText.setText("已下载" + progress + "%");
    }

    /**
     * 安装Apk
     */
    public final void installApk(String filePath) {
        // Uses the host application context rather than the dialog's own. An empty path, a null
        // context or a missing file skips installation without any message.
        Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
        if (TextUtils.isEmpty(filePath) || context == null || !new File(filePath).exists()) {
            return;
        }
        ApkInstallHelper.installApk(context,filePath);
    }
}
