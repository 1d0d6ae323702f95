/*
 * Turns the collection-count response into the document count for the detail folder slot on the
 * view. The slot shows 0 when the request fails or the body does not parse.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class DetailDocCountCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public DetailDocCountCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_DETAIL, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            // Reads data.detail.doc. If the data or detail object is missing, this throws and
            // falls through to onFailure, so the slot shows 0; a missing doc field reads as 0
            // directly.
            JSONObject detailObj = JSON.parseObject(value).getJSONObject("data").getJSONObject("detail");
            int docNum = detailObj.getIntValue("doc");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_DETAIL, docNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, value);
        }
    }

}
