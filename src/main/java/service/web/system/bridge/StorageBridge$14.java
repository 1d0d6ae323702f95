/*
 * IO-thread step of getFileListByPath: lists the entries of <filesDir>/JSBridge + path, taking
 * "path" from the request. A location outside the JSBridge folder yields null, which
 * StorageBridge$13 reports as fail.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import java.io.File;

import app.task4.Processor;

public class StorageBridge$14 implements Processor {
    public final JSONObject val$params;

    public StorageBridge$14(JSONObject params) {
        this.val$params = params;
    }

    @Override
    public Object run(Object input) {
        String path = this.val$params.getString("path");
        String filePath = App.getInstance().app.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge" + path;
        if (StorageBridge.getSafePath(filePath) == null) {
            return null;
        }
        return FileUtils.getFileListByPath(filePath);
    }
}
