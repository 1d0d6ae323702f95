/*
 * Declares a single callback that receives a list of plugin entries.
 */
package app.binding;

import app.plugin2.PluginEntry;

import java.util.List;

public interface DanmakuDataFiller {
    void fillData(List<PluginEntry> pluginEntryList);
}
