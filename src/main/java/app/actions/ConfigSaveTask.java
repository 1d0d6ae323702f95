/*
 * Background Runnable that writes a successful launch-config reply to
 * LaunchConfigLoader.getConfigPath(), so loadCachedConfig can apply it again later. Write errors
 * are printed only, and nothing is retried.
 */
package app.actions;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class ConfigSaveTask implements Runnable {
    public final ConfigFetchCallback callback;
    public final String configText;

    public ConfigSaveTask(ConfigFetchCallback callback, String text) {
        this.callback = callback;
        this.configText = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            FileUtil.writeStringToFile(configText, LaunchConfigLoader.getConfigPath(), false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
