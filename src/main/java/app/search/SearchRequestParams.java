/*
 * Holds the parameters of a document search and turns them into the request map and URL for the
 * search endpoint. The Builder collects values one by one, ignoring "0" for the three optional
 * filters, and build copies its fields into a new instance; toParamsMap then starts from the host
 * provider's common parameters and adds each optional filter only when it is non-empty.
 */
package app.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

public class SearchRequestParams {

    public String query;          //搜索关键字
    public String pageNum;        //页面起始位置
    public String rowNum;         //每页显示的条数
    public String timeType;       //时间过滤类型
    public String docType;        //文档类型
    public String position;       //搜索位置

    public SearchRequestParams(@NonNull String query, @NonNull String pageNum, @NonNull String rowNum,
                               @Nullable String timeType, @Nullable String docType, @Nullable String position) {
        this.query = query;
        this.pageNum = pageNum;
        this.rowNum = rowNum;
        this.timeType = timeType;
        this.docType = docType;
        this.position = position;
    }

    public Map<String, String> toParamsMap() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // query, pn and rn are always put, holding null if the Builder setters for them were never
        // called.
        map.put("query", query);
        map.put("pn", pageNum);
        map.put("rn", rowNum);
        // Null or empty filters are left out entirely, so the request carries no key rather than
        // an empty value.
        if (!TextUtils.isEmpty(timeType)) {
            map.put("timeType", timeType);
        }
        if (!TextUtils.isEmpty(docType)) {
            map.put("docType", docType);
        }
        if (!TextUtils.isEmpty(position)) {
            map.put("position", position);
        }
        return map;
    }

    public String getSearchUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/search/zlksearch";
    }

    public static class Builder {

        public String query;          //搜索关键字
        public String pageNum;        //页面起始位置
        public String rowNum;         //每页显示的条数
        public String timeType;       //时间过滤类型，"0"时不设置
        public String docType;        //文档类型，"0"时不设置
        public String position;       //搜索位置，"0"时不设置

        public void setQuery(@NonNull String query) {
            this.query = query;
        }

        public void setPageNum(@NonNull String pageNum) {
            this.pageNum = pageNum;
        }

        public void setRowNum(@NonNull String rowNum) {
            this.rowNum = rowNum;
        }

        public void setTimeType(String timeType) {
            // "0" means no filter: the field keeps its previous value, null unless set before, so
            // toParamsMap omits the key. Example: setTimeType("1") then setTimeType("0") leaves
            // "1".
            if (!"0".equals(timeType)) {
                this.timeType = timeType;
            }
        }

        public void setDocType(String docType) {
            if (!"0".equals(docType)) {
                this.docType = docType;
            }
        }

        public void setPosition(String position) {
            if (!"0".equals(position)) {
                this.position = position;
            }
        }

        /**
         * Passes the fields as they stand; required fields never set arrive as null.
         */
        public SearchRequestParams build() {
            return new SearchRequestParams(query, pageNum, rowNum, timeType, docType, position);
        }
    }
}
