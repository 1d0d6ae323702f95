/*
 * Configures the shared download flow for the Office plugin. The constructor fixes the URL, file
 * name and install directory. The single instance is created by a nested holder class. The
 * inherited checkAndStart leads to startDownload, which downloads to installDir/fileName. When the
 * download finishes, onInstalled tells an optional listener that the OFFICE type is installed.
 * isSupported always reports true, and deleteInstalledFile removes the saved file.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

import android.content.Context;

import com.baidu.chengpian.base.view.widget.notifyprogressbar.OreoNotifyProgressBar;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

import java.io.File;

import plugin.host.PluginInstallListener;

public class OfficePluginDownloader extends PluginDownloader {

    public PluginInstallListener installListener = null;

    public OfficePluginDownloader() {
        downloadUrl = "https://plugins.example/v1/android/plugin/OfficePoiPluginModule-release-201801271549-1526371629299.apk";
        fileName = "OfficePoiPluginModule-release-201801271549.apk";
        // Saves into the directory setting named pdfPluginDir, the same field deleteInstalledFile
        // reads.
        installDir = ReaderSettings.pdfPluginDir;
    }

    public static OfficePluginDownloader getInstance() {
        return OfficePluginDownloaderHolder.getInstance();
    }


    @Override
    public void createProgressBar() {
        // Called from downloadFile only when no bar exists, so one bar serves a whole download.
        progressBar = new OreoNotifyProgressBar();
    }

    @Override
    public void onInstalled(String path) {
        System.out.println("hello:" + path);
        // The listener is optional; with none set, completion only resets the base state.
        if (installListener != null) {
            installListener.notifyPluginInstallSuccess(PluginInfo.PluginType.OFFICE);
        }
    }

    @Override
    public void startDownload() {
        downloadFile(downloadUrl, fileName, installDir);
    }

    public boolean isSupported() {
        return true;
    }

    public void setInstallListener(PluginInstallListener installListener) {
        this.installListener = installListener;
    }

    public static class OfficePluginDownloaderHolder {
        /**
         * Created when the holder class is first initialized, which the code here triggers through
         * getInstance.
         */
        public static OfficePluginDownloader instance = new OfficePluginDownloader();

        public static OfficePluginDownloader getInstance() {
            return instance;
        }
    }

    public void deleteInstalledFile(Context context) {
        // Builds the same path the download saved to from installDir and fileName. A missing file
        // returns quietly, and the result of delete is not checked.
        File file = new File(installDir + File.separator + fileName);
        if (!file.exists()) {
            return;
        }
        file.delete();
    }

}
