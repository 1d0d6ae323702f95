/*
 * Supplies URLs for the session endpoints on the appcp host and builds parameter maps for session
 * actions. Every builder starts from the host provider's common parameter map, sets source=na and,
 * except for buildMediaMerge-style calls, an action value of del, getlist, set or getOne.
 * buildDefaultSessionListParams delegates to buildSessionListParams with null, so both list
 * requests share one code path.
 */
package api.docs;

import android.text.TextUtils;

import app.config3.ApiConfig;
import com.alibaba.fastjson.JSON;
import stats2.ProtocolManager;

import java.util.List;
import java.util.Map;

/**
 * 文件夹会话API
 * 职责：管理文件夹会话相关的API调用
 * 包括：获取文件夹会话列表等
 * 
 */
public class FolderSessionApi {

    /**
     * 获取jiaoyufoldersession的URL
     * 
     * @return jiaoyufoldersession的URL
     */
    public String getJiaoyuFolderSessionUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/jiaoyufoldersession";
    }

    /**
     * 获取会话列表的URL
     *
     * @return 会话列表的URL
     */
    public String getJiaoyuSessionUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/jiaoyusession";
    }

    /**
     * 构建删除会话的公共参数
     * 
     * @param shareIds 会话ID
     * @return 删除会话的公共参数
     */
    public Map<String, String> buildDeleteSharesParams(List<String> shareIds) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        params.put("action", "del");
        // Ids are joined with underscores and no trailing separator, e.g. [a, b, c] gives a_b_c;
        // an empty list gives an empty string, and a null list throws NullPointerException in the
        // loop.
        StringBuilder sb = new StringBuilder();
        for (String shareId : shareIds) {
            if (sb.length() > 0) {
                sb.append("_");
            }
            sb.append(shareId);
        }
        params.put("shareIds", sb.toString());
        return params;
    }

    /**
     * 构建文件夹会话列表的公共参数
     * 
     * @return 文件夹会话列表的公共参数
     */
    public Map<String, String> buildDefaultSessionListParams() {
        // With null, the isEmpty check skips fileOperationType, so the default request differs
        // from a sourced one only by that key.
        return buildSessionListParams(null);
    }

    /**
     * 构建文件夹会话列表的公共参数
     *
     * @return 文件夹会话列表的公共参数
     */
    public Map<String, String> buildSessionListParams(String source) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        params.put("action", "getlist");
        // Page and size are fixed at 0 and 100; callers of this builder cannot request another
        // page.
        params.put("pn", "0");
        params.put("rn", "100");
        if(!TextUtils.isEmpty(source)) {
            params.put("fileOperationType", source);
        }
        return params;
    }

    /**
     * 构建设置标记的公共参数
     * 
     * @param marks 标记
     * @return 设置标记的公共参数
     */
    public Map<String, String> buildSetMarkParams(Map<String, Long> marks) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        params.put("action", "set");
    
        // The marks map is serialized by fastjson into a JSON object string, e.g. a single entry
        // d1 to 5 becomes {"d1":5}.
        params.put("mark", JSON.toJSONString(marks));
        return params;
    }

    public Map<String, String> buildGetOneParams(String docId) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        params.put("action", "getOne");
        params.put("docId", docId);
        return params;
    }

    /**
     * 获取foldermergesession的URL
     * 
     * @return foldermergesession的URL
     */
    public String getFolderMergeSessionUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/foldermergesession";
    }
}
