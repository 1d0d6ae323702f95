/*
 * On a successful response, pulls the "chengpianNaThemeConfig" scene section out of the response
 * JSON and applies it to the manager on the thread that delivered the callback. It then passes the
 * same string to a background task that saves it and runs the date sync. Any exception is printed
 * and swallowed, so a bad response leaves the current skin state as it was.
 */
package app.actions;

import app.download.StatusCallback;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.TaskExecutor2;

public class ConfigCallback extends StatusCallback {

    /**
     * Also read by SaveRunnable through callback.manager, so both steps act on the same manager.
     */
    public final SkinConfigManager manager;

    public ConfigCallback(SkinConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int statusCode, String responseJSON) {
        try {
            LogUtils2.d("知识节", "-----------------lll-当前线程：" + Thread.currentThread());

            String sceneChengpianNaThemeConfig = SceneDataParser.extractSceneData(responseJSON, "chengpianNaThemeConfig");

            // Applying first lets the new settings take effect before the slower file write that
            // runs on the executor.
            SkinConfigManager.applyConfigFor(manager, sceneChengpianNaThemeConfig);

            TaskExecutor2.execute(new SaveRunnable(this, sceneChengpianNaThemeConfig));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
