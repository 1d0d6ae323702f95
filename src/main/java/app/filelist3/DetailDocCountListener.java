/*
 * Handles the reply to DocInfoRequest's primary URL, sent by FolderListLoader.loadDetailDocCount,
 * and writes the integer at data.detail.doc into folder item 5 of the presenter. It parses the
 * same way as DetailDocCount3Listener and differs only in the item index. Every empty, malformed
 * or unparseable reply is sent to onFailure, which resets item 5 to 0 after the base handling.
 */
package app.filelist3;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DetailDocCountListener extends StatusCallback {
    private final FolderListLoader loader;

    public DetailDocCountListener(FolderListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // The base failure handling runs first, then the count is set to 0, so a failed reply
        // replaces any earlier count for item 5.
        super.onFailure(statusCode, responseString);
        if (FolderListLoader.getPresenter(loader) != null) {
            FolderListLoader.getPresenter(loader).setFolderItemDocCount(5, 0);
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
                        JSONObject detailObject = dataObject.getJSONObject("detail");
                        if (detailObject != null) {
                            int docCount = detailObject.getIntValue("doc");
                            if (FolderListLoader.getPresenter(loader) != null) {
                                FolderListLoader.getPresenter(loader).setFolderItemDocCount(5, docCount);
                            }
                        } else {
                            onFailure(statusCode, "Missing 'detail' field in response.");
                        }
                    } else {
                        onFailure(statusCode, "Missing 'data' field in response.");
                    }
                } else {
                    onFailure(statusCode, "Invalid JSON response.");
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
