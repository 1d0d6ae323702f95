/*
 * IO-thread step of setFileByPath: writes the request's "value" text to <filesDir>/JSBridge + path
 * + name. A location outside the JSBridge folder returns false before any write happens.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import java.io.File;

import app.task4.Processor;

public class StorageBridge$5 implements Processor {
    public final JSONObject val$params;

    public StorageBridge$5(JSONObject params) {
        this.val$params = params;
    }

    @Override
    public Object run(Object input) {
        String name = this.val$params.getString("name");
        String value = this.val$params.getString("value");
        String path = this.val$params.getString("path");
        // getBooleanValue yields false when "overwrite" is absent; the flag is passed inverted as
        // the third argument of writeFile.
        boolean overwrite = this.val$params.getBooleanValue("overwrite");
        String filePath = App.getInstance().app.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge" + path + name;
        if (StorageBridge.getSafePath(filePath) == null) {
            return false;
        }
        return FileUtils.writeFile(filePath, value, !overwrite);
    }
}
