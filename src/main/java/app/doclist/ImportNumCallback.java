/*
 * Sets the import folder's count on the view from data.total in the import-count response. It
 * falls back to 0 when the request fails or the body does not parse.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class ImportNumCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public ImportNumCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_IMPORT, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            JSONObject dataObj = JSON.parseObject(value).getJSONObject("data");
            // A missing total field reads as 0. A missing data object throws, and the catch passes
            // the raw body on to onFailure, which also yields 0.
            int totalNum = dataObj.getIntValue("total");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_IMPORT, totalNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, value);
        }
    }

}
