/*
 * Downloads, verifies and unpacks the PDF plugin package, and shares one instance through
 * InstanceHolder. The constructor sets the URL, file name and directory that startDownload passes
 * to the inherited downloadFile. onInstalled, given the downloaded file's path, unzips it, opens
 * any book path stored by savePendingOpenPath, and notifies the install listener.
 * isPluginInstalled and deletePluginFiles both look for libfsdk.so in the install directory and in
 * the app's files directory.
 */
package com.baidu.chengpian.usercenter.plugin.model.implementation;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.notifyprogressbar.OreoNotifyProgressBar;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

import app.account.ServiceRegistry;
import velteria.ApkVerifier;
import app.config3.ApiConfig;
import plugin.host.PluginInstallListener;
import stats2.ProtocolManager;

import app.util5.PrefsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PdfPluginManager extends PluginDownloader{

    /**
     * Set through setInstallListener, and notified whenever unzipPlugin returns without an
     * IOException.
     */
    public PluginInstallListener installListener = null;
    /**
     * Receives the pending book after an install, but only while the shelf manager is not empty.
     */
    public PdfDownloadSuccessListener downloadSuccessListener = null;

    public PdfPluginManager() {
        downloadUrl = ApiConfig.ApiEndpoints.downloadBaseUrl + "libfsdk.apk";
        fileName = "libfsdk.apk";
        installDir = ReaderSettings.pdfPluginDir;
    }

    public interface PdfDownloadSuccessListener{
        void onDownloadSuccess(WenkuBook wenkuBook);
    }

    public static class InstanceHolder{
        /**
         * Built when InstanceHolder is first initialized, which happens on first use, such as the
         * first getInstance call.
         */
        public static PdfPluginManager instance = new PdfPluginManager();
        public static PdfPluginManager get() {
            return instance;
        }
    }

    public static PdfPluginManager getInstance(){
        return InstanceHolder.get();
    }

    @Override
    public void createProgressBar() {
        progressBar = new OreoNotifyProgressBar();
    }

    @Override
    public void onInstalled(String path) {
        File file = new File(path);
        // An unzip failure is logged, and the pending book and the install listener below
        // are skipped.
        try {
            unzipPlugin(file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // a book whose opening waited for the plugin is opened once it is installed
        String bookPath = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("pdf_openbookpath", "");
        if(!TextUtils.isEmpty(bookPath)){
            // The saved path is cleared before the book is opened, so a later install does not
            // open the same book again.
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("pdf_openbookpath", "");
            WenkuBook wenkuBook = new WenkuBook(bookPath);
            // The path is already cleared here, so the book is dropped, not kept, when the shelf
            // is empty or no listener is set.
            if(!ServiceRegistry.getInstance().getShelfManager().isEmpty() && downloadSuccessListener != null){
                downloadSuccessListener.onDownloadSuccess(wenkuBook);
            }
        }
        if (installListener != null) {
            installListener.notifyPluginInstallSuccess(PluginInfo.PluginType.PDF);
        }
    }

    @Override
    public void startDownload() {
        downloadFile(downloadUrl, fileName, installDir);
    }

    public boolean isPluginInstalled(){
        // The install directory is checked first, then the app's files directory; a libfsdk.so in
        // either one counts as installed.
        File pdfPluginFile = new File(installDir + File.separator + "libfsdk.so");
        if(pdfPluginFile.exists()){
            return true;
        }
        pdfPluginFile = new File(ProtocolManager.getInstance().getHostProvider().getAppContext().getFilesDir() + File.separator + "libfsdk.so");
        if(pdfPluginFile.exists()){
            return true;
        }

        return false;
    }

    public void savePendingOpenPath(String path) {
        // Stored under the key that onInstalled reads after the next install.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitString("pdf_openbookpath", path);
    }

    public void setInstallListener(PluginInstallListener installListener) {
        this.installListener = installListener;
    }

    public final void unzipPlugin(File targetFile) throws IOException {
        if (targetFile == null || !targetFile.exists()) {
            return;
        }
        byte[] buf = new byte[4096];
        // only a verified plugin package is unpacked
        ApkVerifier apkVerifier = new ApkVerifier(targetFile, ProtocolManager.getInstance().getHostProvider().getAppContext(), "");
        // A failed check returns before anything is unpacked and also before the downloaded
        // package is deleted.
        if(!apkVerifier.verify(false)){
            return;
        }

        // The trailing separator matters: a sibling such as "/a/dir2/x" does not pass the prefix
        // test for the root "/a/dir/".
        String installRoot = new File(installDir).getCanonicalPath() + File.separator;
        ZipFile zipFile = new ZipFile(targetFile.getAbsolutePath());
        for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            InputStream is = zipFile.getInputStream(entry);
            // The raw entry name can hold "..". For example, "../x.so" resolves outside
            // installRoot and is skipped by the check below.
            String path = installDir + File.separator + entry.getName();
            File file = new File(path);
            // skip entries that would land outside the install directory
            if (!file.getCanonicalPath().startsWith(installRoot)) {
                is.close();
                continue;
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                is.close();
                continue;
            }
            // Parent directories are created here because a file entry may come before its
            // directory entry, or have none.
            file.getParentFile().mkdirs();
            // An existing file is deleted and recreated, so the copy always starts from an empty
            // file.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            OutputStream os = new FileOutputStream(file);
            int len;
            // read returns -1 at the end of the entry, which ends the copy loop.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            is.close();
            os.close();
        }
        zipFile.close();
        // The package is deleted only after every entry is written. An IOException midway reaches
        // onInstalled before this line runs.
        targetFile.delete();
    }

    /**
     * Removes libfsdk.so from both places isPluginInstalled checks. The files directory comes from
     * the given context, not from the host provider.
     */
    public void deletePluginFiles(Context context) {
        String oreoPluginPath = installDir + File.separator + "libfsdk.so";
        File pluginFile = new File(oreoPluginPath);
        if (pluginFile.exists()) {
            FileUtil.deleteFileSafely(pluginFile);
        }
        String pluginPath = context.getFilesDir()+ File.separator + "libfsdk.so";
        pluginFile = new File(pluginPath);
        if (pluginFile.exists()) {
            FileUtil.deleteFileSafely(pluginFile);
        }
    }
}
