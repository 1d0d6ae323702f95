/*
 * Turns the response of the loader's download-count request into slot 1 of the view's folder
 * counts. Success reads data.downloadNum, and any failure, including a parse error, shows 0
 * instead.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

public class DownloadCountCallback extends StatusCallback {

    private final FolderDocCountLoader loader;

    public DownloadCountCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        super.onFailure(statusCode, errorMessage);
        // The view is read again through the loader each time, so a null view just skips the
        // update.
        if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setFolderItemDocCount(1, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseData) {
        try {
            JSONObject jsonResponse = JSON.parseObject(responseData);
            // A missing "data" object gives null and the next line throws; the catch sends that to
            // onFailure with an empty message.
            JSONObject data = jsonResponse.getJSONObject("data");
            int downloadCount = data.getIntValue("downloadNum");
            data.getIntValue("importNum");
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setFolderItemDocCount(1, downloadCount);
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }

}
