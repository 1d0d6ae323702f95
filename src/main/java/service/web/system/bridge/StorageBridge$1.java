/*
 * Maps each JavaScript action name accepted by StorageBridge.handle to a HandlerMethod whose name
 * matches a public static StorageBridge method with the shared six-parameter bridge signature.
 * handle resolves that name by reflection on first use, so a key added here needs a method of the
 * same name and signature, or getMethod throws when the action is called.
 */
package service.web.system.bridge;

import java.util.HashMap;

public class StorageBridge$1 extends HashMap<String, HandlerMethod> {
    public StorageBridge$1() {
        put("getValueByKey", new HandlerMethod("getValueByKey", null));//读取数据
        put("setValueByKey", new HandlerMethod("setValueByKey", null));//写入数据
        put("deleteValueByKey", new HandlerMethod("deleteValueByKey", null));//删除数据
        put("setFileByPath", new HandlerMethod("setFileByPath", null));//写文件，path+name+value
        put("getFileByPath", new HandlerMethod("getFileByPath", null));//读文件，path+name
        put("deleteFileByPath", new HandlerMethod("deleteFileByPath", null));//删除文件，传入相对路径
        put("getImageByPath", new HandlerMethod("getImageByPath", null));//读图片，path+name
        put("setImageByPath", new HandlerMethod("setImageByPath", null));//写图片，path+name+src
        put("deleteImageByPath", new HandlerMethod("deleteImageByPath", null));//删除图片，传入相对路径
        put("getFileListByPath", new HandlerMethod("getFileListByPath", null));//读路径下所有文件名称
        put("getObjectByKey", new HandlerMethod("getObjectByKey", null));//读数据
        put("setObjectByKey", new HandlerMethod("setObjectByKey", null));//写数据
        put("deleteObjectByKey", new HandlerMethod("deleteObjectByKey", null));//删除数据
    }
}
