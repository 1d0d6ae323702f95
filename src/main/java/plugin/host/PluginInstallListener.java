/*
 * Callback told which plugin type has installed successfully.
 */
package plugin.host;

import com.baidu.chengpian.usercenter.plugin.model.PluginInfo;

/**
 * 插件安装回调
 */
public interface PluginInstallListener {

    void notifyPluginInstallSuccess(PluginInfo.PluginType pluginType);
}
