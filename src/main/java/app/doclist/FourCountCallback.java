/*
 * Turns the response of the loader's four-count request (a ViewCountRequest) into slot 4 of the
 * view's folder counts. Success reads data.total, and on failure the slot shows 0.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

public class FourCountCallback extends StatusCallback {

    private final FolderDocCountLoader loader;

    public FourCountCallback(FolderDocCountLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (FolderDocCountLoader.getView(loader) != null) {
            FolderDocCountLoader.getView(loader).setFolderItemDocCount(4, 0);
        }
    }

    @Override
    public void onSuccess(int code, String resultJson) {
        try {
            JSONObject jsonResponse = JSON.parseObject(resultJson);
            JSONObject dataObj = jsonResponse.getJSONObject("data");
            // getIntValue gives 0 when "total" is absent. A missing "data" object throws instead,
            // and the catch passes the raw response text to onFailure.
            int screenshotNum = dataObj.getIntValue("total");
            if (FolderDocCountLoader.getView(loader) != null) {
                FolderDocCountLoader.getView(loader).setFolderItemDocCount(4, screenshotNum);
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure(code, resultJson);
        }
    }

}
