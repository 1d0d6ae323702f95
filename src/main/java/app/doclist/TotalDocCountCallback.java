/*
 * Writes data.total from the edit-doc-count response into the total folder slot. It sets the slot
 * to 0 whenever the request fails or the body cannot be read.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class TotalDocCountCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public TotalDocCountCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_TOTAL, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            JSONObject dataObj = JSON.parseObject(value).getJSONObject("data");
            int totalNum = dataObj.getIntValue("total");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(
                        FolderView.FOLER_TYPE_TOTAL,
                        totalNum
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            // onFailure is reused here with the success status code and the raw body, so the view
            // sees the same 0 as it would for a real HTTP failure.
            onFailure(statusCode, value);
        }
    }

}
