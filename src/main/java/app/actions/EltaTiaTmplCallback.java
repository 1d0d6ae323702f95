/*
 * Stores the three template groups of the cpAppEltaTiaTmplConfig scene in WKConfig as raw fastjson
 * JSONObjects, without mapping them to a bean. The scene key must match the recall id that
 * EltaTiaPreloader.fetchConfig requests.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class EltaTiaTmplCallback extends StatusCallback {
    private final EltaTiaPreloader preloader;

    public EltaTiaTmplCallback(EltaTiaPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String tmplData = SceneDataParser.extractSceneData(responses, "cpAppEltaTiaTmplConfig");
            JSONObject eltaTiaTmplConfig = JSON.parseObject(tmplData, JSONObject.class);
            if (eltaTiaTmplConfig != null) {
                // All three are assigned once the config parses, so a group missing from the
                // response becomes null and replaces the earlier one.
                WKConfig.getInstance().eltaTiaLayoutTmpls = eltaTiaTmplConfig.getJSONObject("layoutTmpls");
                WKConfig.getInstance().eltaTiaBarTmpls = eltaTiaTmplConfig.getJSONObject("barTmpls");
                WKConfig.getInstance().eltaTiaToolTmpls = eltaTiaTmplConfig.getJSONObject("toolTmpls");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
