/*
 * Handles the reply to DocInfoRequest's secondary URL, sent by FolderListLoader.loadDownloadCount,
 * and writes data.downloadNum into folder item 1 of the presenter. Unlike the two detail
 * listeners, the number sits directly under data with no detail level. An empty body, a missing
 * data object or a parse exception goes to onFailure, which sets item 1 to 0 after the base
 * handling.
 */
package app.filelist3;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DownloadCountListener extends StatusCallback {
    private final FolderListLoader loader;

    public DownloadCountListener(FolderListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        if (FolderListLoader.getPresenter(loader) != null) {
            FolderListLoader.getPresenter(loader).setFolderItemDocCount(1, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (!TextUtils.isEmpty(responseString)) {
            try {
                // 使用fastjson解析JSON字符串
                JSONObject jsonObject = JSON.parseObject(responseString);

                if (jsonObject != null) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (dataObject != null) {
                        // getIntValue gives 0 when downloadNum is missing, so {"data":{}} shows 0
                        // through the success path rather than through onFailure.
                        int downloadNum = dataObject.getIntValue("downloadNum");
                        if (FolderListLoader.getPresenter(loader) != null) {
                            FolderListLoader.getPresenter(loader).setFolderItemDocCount(1, downloadNum);
                        }
                    } else {
                        onFailure(statusCode, "Data object is null");
                    }
                } else {
                    onFailure(statusCode, "JSON object is null");
                }
            } catch (Exception e) {
                onFailure(statusCode, "Error parsing JSON response: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            onFailure(statusCode, "Empty response received.");
        }
    }
}
