/*
 * Holds a charge URL, an APK URL and an extra string, and serializes them as one fastjson object
 * for a fixed download endpoint.
 */
package app.ai.api;

import com.alibaba.fastjson.JSONObject;

public class ChargeDownloadInfo {

    public String chargeUrl;

    public String apkUrl;

    public String ext;

    public ChargeDownloadInfo(String chargeUrl, String apkUrl, String ext){
        this.chargeUrl = chargeUrl;
        this.apkUrl = apkUrl;
        this.ext = ext;
    }

    /**
     * The JSON keys are snake_case, such as charge_url and apk_url, not the Java field names.
     */
    public String toJson(){
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("charge_url",chargeUrl);
        jsonObject.put("apk_url",apkUrl);
        jsonObject.put("ext",ext);

        return jsonObject.toJSONString();
    }

    public String getUrl() {
        return "https://afdconf.example/afd/download";
    }
}
