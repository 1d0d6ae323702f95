/*
 * Describes a request for the user's documents in two shapes. Built from ids, getDocParams gives a
 * body of common parameters, docFlag and a docIds array. Built from types, toJson adds a docType
 * array to the base body. getUrl joins the endpoint path with a query of client id, app version
 * and source.
 */
package app.request2;

import app.config3.ApiConfig;
import app.stat2.StatisticsApi;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stats2.ProtocolManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDocListRequest
        extends BaseRequest {

    public List<String> docIds = new ArrayList<>();
    public int[] docTypes;

    public UserDocListRequest(List<String> docIds) {
        // A null list keeps the empty default, so this constructor never leaves docIds null.
        if (docIds != null) {
            this.docIds = docIds;
        }
    }

    /**
     * Here docIds stays the empty list and docTypes may be null.
     */
    public UserDocListRequest(final int[] docTypes) {
        this.docTypes = docTypes;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = super.toJson();
        try {
            // Null or empty docTypes adds no key; {1, 2} adds docType as [1,2].
            if (docTypes != null && docTypes.length > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int type : docTypes) {
                    jsonArray.put(type);
                }
                jsonObject.put("docType", jsonArray);
            }
        } catch (Exception e) {
            // do nothing
        }

        return jsonObject;
    }

    @Override
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/user/doc" + getCommonQuery();
    }

    public JSONObject getDocParams() {
        Map uriParams  = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
        // docFlag goes in as an Integer, so it appears as a JSON number, not a string.
        uriParams.put("docFlag", 35);

        // 得到当前的参数
        JSONObject jsonBodyObj = new JSONObject(uriParams);

        try {
            // append docIds data
            if (docIds != null && !docIds.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (String docId : docIds) {
                    jsonArray.put(docId);
                }

                jsonBodyObj.put("docIds", jsonArray);
            }
        } catch (Exception e) {
            // do nothing
        }

        return jsonBodyObj;
    }

    public final String getCommonQuery() {

        StringBuilder sb = new StringBuilder();

        if (WKConfig.getInstance().mainPageEnabled) {
            sb.append("?");
            sb.append("cuid=");
            sb.append(FileNameUtils.urlEncode(StatisticsApi.getCuid(App.getInstance().app)));
        }

        // An empty builder means cuid was skipped, which picks the separator:
        // ?cuid=C&app_ver=V&fr=3 when enabled, ?app_ver=V&fr=3 otherwise.
        sb.append(sb.length() == 0 ? "?app_ver=" : "&app_ver=");
        sb.append(FileNameUtils.urlEncode((DeviceUtils2.getVersionName(App.getInstance().app))));

        sb.append("&fr=3");

        return sb.toString();
    }

}
