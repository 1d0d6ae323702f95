/*
 * Routes PDF and Office plugin actions through a plugin host to two helpers. The PDF manager
 * starts its download, saves a pending open path and deletes plugin files; the Office downloader
 * starts its download and deletes its installed file. Every call fetches its helper from the host
 * again, so reassigning the public model field changes which helpers later calls reach.
 */
package plugin.control;

import android.content.Context;

import com.baidu.chengpian.usercenter.plugin.model.implementation.OfficePluginDownloader;
import com.baidu.chengpian.usercenter.plugin.model.implementation.PdfPluginManager;
import com.baidu.chengpian.usercenter.plugin.model.implementation.PluginListProvider;

import plugin.host.PluginHost;

public class PdfPluginController {
    public PluginHost model;

    public PdfPluginController() {
        // The host is created here, so every method can be called right after construction.
        this.model = new PluginListProvider();
    }

    public void startPdfPluginDownload() {
        this.getPluginManager().startDownload();
    }

    public void startOfficePluginDownload() {
        this.getPluginLoader().startDownload();
    }

    public final PdfPluginManager getPluginManager() {
        return this.model.getPluginManager();
    }

    public final OfficePluginDownloader getPluginLoader() {
        return this.model.getPluginAdapter();
    }

    public void savePendingOpenPath(String pdfData) {
        this.getPluginManager().savePendingOpenPath(pdfData);
    }

    /**
     * The only effect is that the PDF manager deletes its plugin files for this context; nothing
     * is kept.
     */
    public void bindContext(Context context) {
        this.getPluginManager().deletePluginFiles(context);
    }

    /**
     * The only effect is that the Office downloader deletes its installed file for this context.
     */
    public void loadPlugins(Context context) {
        this.getPluginLoader().deleteInstalledFile(context);
    }
}
