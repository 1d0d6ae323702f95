/*
 * Bottom-anchored, full-width dialog that shows an app download ad (icon, name, version, size,
 * developer and an optional hint) and tracks that download. Outside code drives it in order:
 * refreshProgress during download, downloadSuccess once the APK is saved, then refreshBtnTxt to
 * switch to the open label when that package is installed. Clicks go to one shared
 * AdDialogClickListener, which reads state through the static accessors here. The update methods
 * use views assigned in onCreate, so the dialog must have been created first.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.AdfEntity;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import component.toolkit.utils.AppUtils;

import app.image.ImageLoader2;

import java.io.File;

import stats2.ProtocolManager;

/**
 *
 * 描述: 对话框
 */
public class WKAdDialog extends Dialog {

    /**
     * The constructor's context, used for package archive parsing, installed-app checks, image
     * loading and opening links.
     */
    public Context context;
    public AdfEntity adData;
    public ImageView adImage;
    public TextView titleText;
    public TextView versionText;
    public TextView sizeText;
    public TextView descText;

    public TextView privacyText;
    public TextView permissionText;
    public TextView safeDescText;

    public TextView progressText;
    public ProgressBar progressBar;
    public View downloadButton;
    public View closeButton;

    /**
     * Path of the downloaded APK. It stays null until downloadSuccess runs, and its presence gates
     * both the download button and refreshBtnTxt.
     */
    public String filePath;

    /**
     * Built during field initialization with this, so the listener holds the dialog before the
     * constructor body runs; it only reads fields later, at click time.
     */
    public View.OnClickListener clickListener = new AdDialogClickListener(this);

    public WKAdDialog(@NonNull Context context, AdfEntity adData) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.adData = adData;
    }

    // 供点击监听器访问对话框状态
    public static AdfEntity adDataOf(WKAdDialog dialog) {
        return dialog.adData;
    }

    public static Context contextOf(WKAdDialog dialog) {
        return dialog.context;
    }

    public static String filePathOf(WKAdDialog dialog) {
        return dialog.filePath;
    }

    public static TextView progressTextOf(WKAdDialog dialog) {
        return dialog.progressText;
    }

    /**
     * Parses the package of the path passed in, which need not be the stored filePath.
     */
    public static String packageNameOf(WKAdDialog dialog, String filePathStr) {
        return dialog.readPackageName(filePathStr);
    }

    public static void installApkOf(WKAdDialog dialog, String apkPath) {
        dialog.installApk(apkPath);
    }

    /**
     * Stores the path before changing the label, so a click right after already sees the file.
     */
    public void downloadSuccess(String filePath) {
        this.filePath = filePath;
        progressText.setText("立即安装");
    }

    /**
     * 读取包名
     */
    public final String readPackageName(String filePathStr){
        // A null context or empty path returns the empty string, as does any exception thrown
        // while parsing.
        if(context != null && !TextUtils.isEmpty(filePathStr)){
            try {
                // Reads the package info from the APK file without installing it. A file that is
                // not a valid archive yields null, which falls through to the empty string.
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(filePathStr, PackageManager.GET_ACTIVITIES);
                if(packageInfo != null && packageInfo.applicationInfo != null){
                    return packageInfo.applicationInfo.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 安装应用
     */
    public final void installApk(String apkPath){
        // Installation uses the host application's context from ProtocolManager, not the dialog's
        // own context.
        Context hostContext = ProtocolManager.getInstance().getHostProvider().getAppContext();
        if(!TextUtils.isEmpty(apkPath) && hostContext != null){
            File file = new File(apkPath);
            // A missing file is skipped without any message.
            if(file.exists()){
                ApkInstallHelper.installApk(hostContext, apkPath);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Bottom gravity, zero decor padding and a MATCH_PARENT width together make the dialog
        // span the screen edge to edge at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.dialog_wd_ad_dl);

        // Without appInfo there is nothing to show, so the dialog is dismissed and its view fields
        // stay unassigned.
        AdfEntity.AppInfo appInfo = this.adData.mData.appInfo;

        if (appInfo == null) {
            dismiss();
            return;
        }

        adImage = findViewById(R.id.iv_ad_img);
        titleText = findViewById(R.id.tv_ad_title);
        sizeText = findViewById(R.id.tv_ad_size);
        descText = findViewById(R.id.tv_ad_desc);
        privacyText = findViewById(R.id.tv_ad_privacy);
        permissionText = findViewById(R.id.tv_ad_permission);
        safeDescText = findViewById(R.id.tv_bd_aq_desc);
        progressText = findViewById(R.id.tv_ad_progress);
        progressBar = findViewById(R.id.ad_progress_bar);
        downloadButton = findViewById(R.id.fl_downloadBtn);
        closeButton = findViewById(R.id.iv_close);
        versionText = findViewById(R.id.tv_ad_version);

        // With a maximum of 100, refreshProgress's percent maps straight onto the bar; for
        // example, 42 fills 42 of 100.
        progressBar.setMax(100);

        closeButton.setOnClickListener(clickListener);
        downloadButton.setOnClickListener(clickListener);
        privacyText.setOnClickListener(clickListener);
        permissionText.setOnClickListener(clickListener);

        ImageLoader2.getInstance().loadRoundedWithTransform(context, adData.mData.appInfo.appIcon, null, adImage, 8);
        titleText.setText(appInfo.appName);
        versionText.setText(appInfo.version);
        sizeText.setText("大小：" + appInfo.apkSize);
        descText.setText(appInfo.developerName);
        // The hint row is shown only when the hint is non-empty. Otherwise it is GONE, so it takes
        // no space.
        if(!TextUtils.isEmpty(adData.mData.downloadHint)){
            safeDescText.setText(adData.mData.downloadHint);
            safeDescText.setVisibility(View.VISIBLE);
        }else{
            safeDescText.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新下载按钮文本
     */
    public void refreshBtnTxt(){
        // The label changes only when a path exists, its package is readable and that app is
        // installed. Otherwise it is left as it was, and this method never reverts it.
        if(!TextUtils.isEmpty(filePath)){
            String pkgName = readPackageName(filePath);
            if(!TextUtils.isEmpty(pkgName)){
                if(AppUtils.isApplicationAvilible(context, pkgName)){
                    progressText.setText("立即打开");
                }
            }
        }
    }

    /**
     * There is no clamping: a call with 37 sets the bar to 37 and the label to 已下载37%.
     */
    public void refreshProgress(int percent) {
        progressBar.setProgress(percent);
        progressText.setText("已下载" + percent + "%");
    }

}
