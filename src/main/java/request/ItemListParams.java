/*
 * Builds request parameters for a list of text items. Each non-empty item is URL-encoded as UTF-8,
 * the results are collected into a JSON array, and its string form is added under "items" to the
 * common parameter map. getUrl names the endpoint.
 */
package request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import app.config3.DocApiUrls;

import stats2.ProtocolManager;

public class ItemListParams {
    public ArrayList<String> items;

    public ItemListParams(ArrayList<String> items) {
        this.items = items;
    }

    public Map<String, String> buildParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // 上传编码后的条目列表
        map.put("items", encodeItems());

        return map;
    }

    public String getUrl() {
        return DocApiUrls.fontUrl;
    }

    public final String encodeItems() {
        // A null list gives an empty string rather than "[]".
        if (items == null) {
            return "";
        }

        JSONArray array = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            // Null and empty entries are dropped, so the array can be shorter than the list. For
            // example, ["a b", "", null] becomes ["a+b"].
            if (!TextUtils.isEmpty(item)) {
                try {
                    array.add(URLEncoder.encode(item, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // If the charset lookup fails, that item is left out and the loop goes on.
                    e.printStackTrace();
                }
            }
        }

        return array.toString();
    }
}
