/*
 * Routes clicks on the ad download dialog's views by view id. The close icon dismisses the dialog.
 * The download button either launches the already installed app or installs the downloaded APK.
 * The privacy and permission labels open the ad's cmd link through the settings manager. All
 * dialog state is read at click time through WKAdDialog's static accessors, so the views and data
 * must already exist when a click arrives.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.h5module.R;

import component.toolkit.utils.AppUtils;

import app.account.ServiceRegistry;

/**
 *
 * 描述: AdDialogClickListener 点击事件
 */
public class AdDialogClickListener implements View.OnClickListener {

    /**
     * One listener instance is shared by all four clickable views of this dialog, so branching on
     * the view id is the only way to tell them apart.
     */
    public final WKAdDialog adDialog;

    public AdDialogClickListener(WKAdDialog adDialog) {
        this.adDialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            adDialog.dismiss();
        } else if (id == R.id.fl_downloadBtn) {
            // Clicks on the download button do nothing until downloadSuccess has stored a file
            // path.
            if(!TextUtils.isEmpty(adDialog.getFilePath())){
                CharSequence btnTxt = adDialog.progressTextOf(adDialog).getText();
                // The label text is the only signal that the package is installed, because
                // refreshBtnTxt sets it. Any other label, such as the install or percentage text,
                // leads to installation.
                if("立即打开".equals(btnTxt)){
                    // The package name is parsed from the APK archive itself. An empty result,
                    // from an unreadable file, skips the launch.
                    String pkgName = adDialog.packageNameOf(adDialog, adDialog.filePathOf(adDialog));
                    if(!TextUtils.isEmpty(pkgName)){
                        AppUtils.launchApp(pkgName);
                    }
                }else{
                    adDialog.installApkOf(adDialog, adDialog.filePathOf(adDialog));
                }
            }
        } else if (id == R.id.tv_ad_privacy) {
            // Every step of the chain may be absent, and the link opens only with a non-empty cmd;
            // desc goes along as the second argument to openLink.
            if(adDialog.adDataOf(adDialog) != null
                    && adDialog.adDataOf(adDialog).mData != null
                    && adDialog.adDataOf(adDialog).mData.appInfo != null
                    && adDialog.adDataOf(adDialog).mData.appInfo.privacy != null
                    && !TextUtils.isEmpty(adDialog.adDataOf(adDialog).mData.appInfo.privacy.cmd) ){
                //跳转隐私协议
                ServiceRegistry.getInstance().getSettingsManager().openLink(adDialog.contextOf(adDialog),
                        adDialog.adDataOf(adDialog).mData.appInfo.privacy.cmd, adDialog.adDataOf(adDialog).mData.appInfo.privacy.desc);
            }
        } else if(id == R.id.tv_ad_permission){
            // This is the same guard as the privacy branch, applied to the permission entry
            // instead.
            if(adDialog.adDataOf(adDialog) != null
                    && adDialog.adDataOf(adDialog).mData != null
                    && adDialog.adDataOf(adDialog).mData.appInfo != null
                    && adDialog.adDataOf(adDialog).mData.appInfo.permission != null
                    && !TextUtils.isEmpty(adDialog.adDataOf(adDialog).mData.appInfo.permission.cmd) ){
                //跳转权限协议
                ServiceRegistry.getInstance().getSettingsManager().openLink(adDialog.contextOf(adDialog),
                        adDialog.adDataOf(adDialog).mData.appInfo.permission.cmd, adDialog.adDataOf(adDialog).mData.appInfo.permission.desc);
            }
        }

    }
}
