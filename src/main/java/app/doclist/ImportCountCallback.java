/*
 * Turns the response of the loader's import-count request (a CollectionCountRequest) into slot 3
 * of the view's folder counts, falling back to 0 on any failure.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

public class ImportCountCallback extends StatusCallback {

    private final FolderDocCountLoader loader;

    public ImportCountCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setFolderItemDocCount(3, 0);
        }
    }

    @Override
    public void onSuccess(int code, String resultJson) {
        try {
            JSONObject jsonResponse = JSON.parseObject(resultJson);
            JSONObject dataObj = jsonResponse.getJSONObject("data");
            // The count sits two levels down, at data.detail.doc. If either object is missing, the
            // chain throws and the catch reports failure with the raw response.
            int captureNum = dataObj.getJSONObject("detail").getIntValue("doc");
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setFolderItemDocCount(3, captureNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(code, resultJson);
        }
    }
}
