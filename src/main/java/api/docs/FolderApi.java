/*
 * Pairs endpoint URLs on the appcp host with builders of request parameter maps for folder
 * operations such as adding, listing, renaming and deleting folders and fetching folder or user
 * document info. Each URL getter appends a fixed path to ApiConfig.ApiEndpoints.appcpHost. Each
 * builder starts from the common parameter map supplied by ProtocolManager's host provider and
 * puts its own keys into it. The class keeps no state, so the caller sends a URL and a builder's
 * map together, and this code does not fix which builder goes with which URL.
 */
package api.docs;

import android.text.TextUtils;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 收藏夹API
 * 职责：管理收藏夹相关的API调用
 * 包括：添加收藏夹、添加到列表、删除收藏夹、重命名收藏夹、获取收藏夹列表、获取收藏夹信息等
 * 
 */
public class FolderApi {

    /**
     * 获取添加收藏夹的URL
     * 
     * @return 添加收藏夹的URL
     */
    public String getAddFolderUrl() {
        // appcpHost is read on every call, so a change to it shows up in the next URL built rather
        // than being cached here.
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/addfolder";
    }

    /**
     * 构建添加收藏夹的参数
     * 
     * @param source     分享ID，可不传
     * @param docIds     文档ID集合，可不传
     * @param folderName 收藏夹名称
     * @return 添加收藏夹的参数
     */
    public Map<String, String> buildAddFolderParams(String source, String docIds, String folderName) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Optional values are added only when TextUtils.isEmpty is false, so null or "" leaves
        // shareId or docIds out of the request entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(source)) {
            params.put("shareId", source);
        }
        if (!TextUtils.isEmpty(docIds)) {
            params.put("docIds", docIds);
        }
        // folderName is put unconditionally, even when null; whether a null value is accepted
        // depends on the map the host provider returns.
        params.put("folderName", folderName);
        return params;
    }

    /**
     * 获取添加到列表的URL
     * 
     * @return 添加到列表的URL
     */
    public String getAddToListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/addtolist";
    }

    /**
     * 构建文件夹名称参数
     * 
     * @param folderName 文件夹名称
     * @return 文件夹名称参数
     */
    public Map<String, String> buildFolderNameParams(String folderName) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderName", folderName);
        return params;
    }

    /**
     * 构建标签参数
     * 
     * @param tag 标签
     * @return 标签参数
     */
    public Map<String, String> buildTagParams(String tag) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The tag goes under the short key t and only when non-empty, unlike
        // buildFolderListParams, which always puts t.
        if (!TextUtils.isEmpty(tag)) {
            params.put("t", tag);
        }
        return params;
    }

    /**
     * 获取getudocinfo的URL
     * 
     * @return getudocinfo的URL
     */
    public String getUdocInfoUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/user/getudocinfo";
    }

    /**
     * 构建收藏夹ID集合参数
     * 
     * @param folderIds 收藏夹ID集合
     * @return 收藏夹ID集合参数
     */
    public Map<String, String> buildFolderIdsParams(String folderIds) {
        // This produces the same single folderIds key as buildDeleteFolderParams; the format of
        // the id list inside the string is left to the caller.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderIds", folderIds);
        return params;
    }

    /**
     * 获取删除收藏夹的URL
     * 
     * @return 删除收藏夹的URL
     */
    public String getDelFolderUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/delfolder";
    }

    /**
     * 构建收藏夹列表参数
     * 
     * @param pageNum 页码
     * @param rn      每页数量
     * @param t       标签
     * @return 收藏夹列表参数
     */
    public Map<String, String> buildFolderListParams(int pageNum, int rn, String t) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Page number and size are sent as decimal strings with no range check, e.g. pageNum 2 and
        // rn 20 give pn=2 and rn=20.
        params.put("pn", String.valueOf(pageNum));
        params.put("rn", String.valueOf(rn));
        // t is put even when null or empty, in contrast to buildTagParams.
        params.put("t", t);
        return params;
    }

    /**
     * 获取收藏夹列表的URL
     * 
     * @return 收藏夹列表的URL
     */
    public String getFolderListUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/folderlist";
    }

    /**
     * 构建重命名收藏夹参数
     * 
     * @param folderId   收藏夹ID
     * @param folderName 收藏夹名称
     * @return 重命名收藏夹参数
     */
    public Map<String, String> buildRenameFolderParams(String folderId, String folderName) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderId", folderId);
        params.put("folderName", folderName);
        return params;
    }

    /**
     * 获取重命名收藏夹的URL
     * 
     * @return 重命名收藏夹的URL
     */
    public String getRenameFolderUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/renamefolder";
    }

    /**
     * 构建删除收藏夹参数
     * 
     * @param folderIds 收藏夹ID集合
     * @return 删除收藏夹参数
     */
    public Map<String, String> buildDeleteFolderParams(String folderIds) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("folderIds", folderIds);
        return params;
    }

    /**
     * 获取收藏夹信息的URL
     * 
     * @return 收藏夹信息的URL
     */
    public String getFolderInfoUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/folder/folderinfo";
    }
}
