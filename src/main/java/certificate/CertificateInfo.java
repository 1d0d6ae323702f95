/*
 * Holds one certificate's contents, expiration time, md5 and update time as strings and converts
 * them to and from a JSONObject with snake_case keys. fromJson and toJson use the same four keys,
 * so reading a toJson result back with fromJson restores those fields. verifyStatus is not carried
 * through JSON and appears only in toString.
 */
package certificate;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateInfo {
    // 证书内容
    public String contents;

    // 证书过期时间
    public String expirationTime;

    // 证书md5
    public String md5;

    // 证书更新时间
    public String updateTime;

    // 证书校验结果
    @Deprecated
    public int verifyStatus;


    public static CertificateInfo fromJson(JSONObject json) {
        CertificateInfo certificateInfo = new CertificateInfo();
        if (json == null) {
            return null;
        }
        // optString yields an empty string for a missing key, so absent fields become "" rather
        // than null.
        certificateInfo.contents = json.optString("contents");
        certificateInfo.expirationTime = json.optString("expiration_time");
        certificateInfo.md5 = json.optString("md5");
        certificateInfo.updateTime = json.optString("update_time");
        return certificateInfo;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Null or empty fields are written as "", so the JSON always carries all four keys.
            json.put("contents", TextUtils.isEmpty(contents) ? "" : contents);
            json.put("expiration_time", TextUtils.isEmpty(expirationTime) ? "" : expirationTime);
            json.put("md5", TextUtils.isEmpty(md5) ? "" : md5);
            json.put("update_time", TextUtils.isEmpty(updateTime) ? "" : updateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CertificateInfo ===> ");
        sb.append("contents=" + contents);
        sb.append(" expiration_time=" + expirationTime);
        sb.append(" md5=" + md5);
        sb.append(" update_time=" + updateTime);
        sb.append(" verifyStatus=" + verifyStatus);
        return sb.toString();
    }
}
