/*
 * Turns the response of the loader's recycle-count request (the primary DocInfoRequest URL) into
 * slot 5 of the view's folder counts, showing 0 on any failure.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

public class RecycleCountCallback extends StatusCallback {
    private final FolderDocCountLoader loader;

    public RecycleCountCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        super.onFailure(statusCode, errorMessage);
        if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setFolderItemDocCount(5, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseData) {
        try {
            JSONObject jsonResponse = JSON.parseObject(responseData);
            // Reads data.detail.doc. A missing "data" or "detail" object throws, and the catch
            // calls onFailure with an empty message before printing the trace.
            JSONObject data = jsonResponse.getJSONObject("data").getJSONObject("detail");
            int docCount = data.getIntValue("doc");
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setFolderItemDocCount(5, docCount);
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }
}
