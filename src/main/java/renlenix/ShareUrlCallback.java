/*
 * Parses the export-URL response, expected as {"status":{"code"}, "data":{"url"}}. The fetching
 * flag is cleared first on every path. A non-zero code, missing data or any parse exception goes
 * through this class's own onFailure. That reports a fetch error and forwards the failure to the
 * downstream callback held by SharePermissionCallback. A non-empty url is forwarded as a success.
 */
package renlenix;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;
import app.runtime.ExportProgress;

public class ShareUrlCallback extends StatusCallback {
    private final SharePermissionCallback permissionCallback;

    public ShareUrlCallback(SharePermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onFailure(int status, String message) {
        super.onFailure(status, message);
        PptShareManager.setFetchingUrl(permissionCallback.owner, false);
        ExportProgress.reportFetchError();
        if (permissionCallback.callback != null) {
            permissionCallback.callback.onFailure(status, message);
        }
    }

    @Override
    public void onSuccess(int status, String response) {
        PptShareManager.setFetchingUrl(permissionCallback.owner, false);
        try {
            JSONObject jsonResponse = JSON.parseObject(response);


            JSONObject stateJson = jsonResponse.getJSONObject("status");
            int errno = stateJson.getIntValue("code");
            JSONObject result = jsonResponse.getJSONObject("data");

            if (errno != 0 || result == null) {
                // Routes through this class's onFailure, so the flag is cleared and the fetch
                // error reported in one place.
                onFailure(status, "");
                return;
            }

            String url = result.getString("url");

            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (permissionCallback.callback != null) {
                // errno is 0 here, so the downstream callback always receives status 0 with the
                // URL.
                permissionCallback.callback.onSuccess(errno, url);
            }

        } catch (Exception parseError) {
            parseError.printStackTrace();
            // A missing "status" object throws NullPointerException and also ends here as a
            // failure.
            onFailure(status, "");
        }
    }
}
