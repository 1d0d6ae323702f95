/*
 * Supplies the folder library request's URL, which is the appcp host plus naapi/folder/library,
 * and the host provider's common parameter map.
 */
package app.usercenter.datalib;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 文件库列表 接口的公共参数与请求地址
 */
public class FolderLibraryApi {
    public FolderLibraryApi() {
    }

    public Map<String, String> getCommonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getLibraryUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/library";
    }
}
