/*
 * Writes one raw launch-config response to LaunchConfig's config path on whichever thread runs it,
 * so LaunchConfig.loadCache can read it back. Any Throwable is printed, not rethrown.
 */
package app.actions;

import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class CacheWriteTask implements Runnable {

    private final LaunchConfigCallback owner;
    private final String response;

    public CacheWriteTask(LaunchConfigCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            FileUtil.writeStringToFile(response, LaunchConfig.getConfigPath(), false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
