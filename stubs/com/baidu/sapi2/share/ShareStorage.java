// Stands in for the shared-sign-in store of the maker's sign-in SDK (sapi2), which no registry serves: no other app shares a sign-in.
package com.baidu.sapi2.share;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class ShareStorage {
    public static class StorageModel {
        public String appName;
        public String pkg;
        public String url;
        public String tpl;
        public String displayname;
        public String bduss;

        public static StorageModel get(String appName, String pkg, String url, String tpl, String displayname, String bduss) {
            StorageModel model = new StorageModel();
            model.appName = appName;
            model.pkg = pkg;
            model.url = url;
            model.tpl = tpl;
            model.displayname = displayname;
            model.bduss = bduss;
            return model;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("app", appName);
            json.put("pkg", pkg);
            json.put("url", url);
            json.put("tpl", tpl);
            json.put("displayname", displayname);
            return json;
        }

        public static StorageModel fromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            return get(json.optString("app"), json.optString("pkg"), json.optString("url"), json.optString("tpl"),
                    json.optString("displayname"), null);
        }

        public static JSONArray toJSONArray(List<StorageModel> list) {
            JSONArray array = new JSONArray();
            if (list != null) {
                for (StorageModel model : list) {
                    try {
                        array.put(model.toJSON());
                    } catch (JSONException ignored) {
                    }
                }
            }
            return array;
        }
    }
}
