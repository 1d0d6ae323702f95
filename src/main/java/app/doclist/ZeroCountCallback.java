/*
 * Turns the response of the loader's zero-count request (the edit-doc-count URL of
 * EditDocCountApi) into slot 0 of the view's folder counts, showing 0 on any failure.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

public class ZeroCountCallback extends StatusCallback {
    private final FolderDocCountLoader loader;

    public ZeroCountCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        super.onFailure(statusCode, errorMessage);
        if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setFolderItemDocCount(0, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseData) {
        try {
            JSONObject jsonResponse = JSON.parseObject(responseData);
            JSONObject data = jsonResponse.getJSONObject("data");
            // Reads data.total, or 0 if it is absent. A missing "data" object throws, and the
            // catch reports failure with the raw response, so the slot is still set to 0.
            int total = data.getIntValue("total");
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setFolderItemDocCount(0, total);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, responseData);
        }
    }

}
