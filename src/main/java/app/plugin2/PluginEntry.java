/*
 * Plain mutable record of one plugin: its type, name, url, version code, installed flag and
 * description.
 */
package app.plugin2;

import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

public class PluginEntry {
    public PluginInfo.PluginType type;
    public String pluginName;
    public String url;
    public int versionCode;
    public boolean installed;
    public String description;
}
