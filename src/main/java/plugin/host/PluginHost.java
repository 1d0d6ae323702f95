/*
 * Declares what a plugin host supplies: the PDF plugin manager, the office plugin downloader and
 * the list of plugin entries.
 */
package plugin.host;

import com.baidu.chengpian.usercenter.plugin.model.implementation.OfficePluginDownloader;
import com.baidu.chengpian.usercenter.plugin.model.implementation.PdfPluginManager;

import app.plugin2.PluginEntry;

import java.util.List;

public interface PluginHost {
    public PdfPluginManager getPluginManager();

    public OfficePluginDownloader getPluginAdapter();

    public List<PluginEntry> getData();
}
