/*
 * Sets the extra folder's count on the view from data.detail.doc in the response. The count is 0
 * when the request fails or the body lacks the expected objects.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class ExtraFolderCountCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public ExtraFolderCountCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_EXTRA, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            // Takes the same path as the detail-count response, but this response comes from the
            // DocInfoRequest primary URL. A missing data or detail object throws and ends in
            // onFailure.
            JSONObject detailObj = JSON.parseObject(value).getJSONObject("data").getJSONObject("detail");
            int count = detailObj.getIntValue("doc");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_EXTRA, count);
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }

}
