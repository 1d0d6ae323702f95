/*
 * IO-thread step of deleteImageByPath: builds <filesDir>/JSBridge + path + name from the request
 * and deletes that file. A location that canonicalises outside the JSBridge folder returns false
 * without touching the disk; otherwise FileUtils.deleteFile's result goes to StorageBridge$11.
 */
package service.web.system.bridge;

import com.alibaba.fastjson.JSONObject;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import java.io.File;

import app.task4.Processor;

public class StorageBridge$12 implements Processor {
    public final JSONObject val$params;

    public StorageBridge$12(JSONObject params) {
        this.val$params = params;
    }

    @Override
    public Object run(Object input) {
        String name = this.val$params.getString("name");
        String path = this.val$params.getString("path");
        String filePath = App.getInstance().app.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "JSBridge" + path + name;
        if (StorageBridge.getSafePath(filePath) == null) {
            return false;
        }
        return FileUtils.deleteFile(filePath);
    }
}
