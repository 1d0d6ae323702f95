/*
 * Builds URLs for listing, adding and removing notes on the appcp host, plus two parameter
 * builders, one for paging and one carrying note ids. Both builders start from the host provider's
 * common parameter map and add only their own keys. Pairing a builder with a URL is left to the
 * caller; this class keeps no state between calls.
 */
package api.docs;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 笔记API
 * 职责：管理笔记相关的API调用
 * 包括：获取笔记列表、添加笔记、删除笔记等
 * 
 */
public class NoteApi {

    /**
     * 构建分页参数
     * 
     * @param page     页码
     * @param pageSize 每页数量
     * @return 分页参数
     */
    public Map<String, String> buildPageParams(int page, int pageSize) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // page and pageSize are written unchanged as decimal strings with no range check, so page
        // 1 with size 10 gives pn=1 and rn=10.
        params.put("pn", String.valueOf(page));
        params.put("rn", String.valueOf(pageSize));
        return params;
    }

    /**
     * 获取笔记列表URL
     * 
     * @return 笔记列表URL
     */
    public String getNoteListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/note/list";
    }

    /**
     * 构建笔记ID参数
     * 
     * @param noteIdsStr 笔记ID
     * @return 笔记ID参数
     */
    public Map<String, String> buildNoteIdsParams(@NonNull String noteIdsStr) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The id string is passed through as given; any joining of several ids is done by the
        // caller.
        params.put("noteIds", noteIdsStr);
        return params;
    }

    /**
     * 获取笔记删除URL
     * 
     * @return 笔记删除URL
     */
    public String getNoteRemoveUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/note/remove";
    }

    /**
     * 获取笔记添加URL
     * 
     * @return 笔记添加URL
     */
    public String getNoteAddUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/note/add";
    }
}
