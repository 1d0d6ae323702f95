/*
 * Handles the reply sent by FolderListLoader.loadTotalCount and writes data.total into folder item
 * 2 of the presenter. It parses exactly like TotalCount4Listener and differs only in the item
 * index. Empty, malformed or unparseable replies go to onFailure, which sets item 2 to 0 after the
 * base handling.
 */
package app.filelist3;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TotalCountListener extends StatusCallback {
    private final FolderListLoader loader;

    public TotalCountListener(FolderListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        if (FolderListLoader.getPresenter(loader) != null) {
            FolderListLoader.getPresenter(loader).setFolderItemDocCount(2, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the parser.
        if (!TextUtils.isEmpty(responseString)) {
            try {
                // 使用fastjson解析JSON字符串
                JSONObject jsonObject = JSON.parseObject(responseString);

                if (jsonObject != null) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (dataObject != null) {
                        // An absent or null total becomes 0 here without passing through
                        // onFailure.
                        int docCount = dataObject.getIntValue("total");
                        if (FolderListLoader.getPresenter(loader) != null) {
                            FolderListLoader.getPresenter(loader).setFolderItemDocCount(2, docCount);
                        }
                    } else {
                        onFailure(statusCode, "Data object is null in JSON response.");
                    }
                } else {
                    onFailure(statusCode, "JSON object is null in response.");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, "Error parsing JSON response: " + e.getMessage());
            }
        } else {
            onFailure(statusCode, "Empty response received.");
        }
    }
}
