/*
 * Links a plugin host to a list owner and an adapter. Data is pulled from the host and pushed to
 * the owner. Entries of a given plugin type are flagged as installed. One install listener is
 * registered on both host helpers.
 */
package plugin.control;

import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;
import com.baidu.chengpian.usercenter.plugin.model.implementation.PluginListProvider;

import java.util.List;

import app.adapter.ItemAdapter;
import app.binding.DanmakuDataFiller;
import app.plugin2.PluginEntry;
import plugin.host.PluginHost;
import plugin.host.PluginInstallListener;

public class PluginSyncController {
    public DanmakuDataFiller owner;
    public PluginHost model;

    public PluginSyncController(DanmakuDataFiller owner) {
        this.owner = owner;
        this.model = new PluginListProvider();
    }

    /**
     * The raw list from the host goes straight to the owner with no filtering or copying here.
     */
    public void syncData() {
        List items = this.model.getData();
        owner.fillData(items);
    }

    public void markInstalled(ItemAdapter<PluginEntry> adapter, PluginInfo.PluginType type) {
        // The adapter is refreshed once for each matching entry, so two matches refresh it twice
        // and no match skips the refresh.
        for (PluginEntry entry : adapter.getItems()) {
            if (entry.type == type) {
                entry.installed = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The same listener object goes to both the PDF manager and the Office downloader, so it hears
     * installs from either.
     */
    public void registerListener(PluginInstallListener pluginInstallListener) {
        model.getPluginManager().setInstallListener(pluginInstallListener);
        model.getPluginAdapter().setInstallListener(pluginInstallListener);
    }
}
