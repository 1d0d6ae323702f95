/*
 * Writes the data.total value of the view-count response into the root folder slot on the view.
 * The slot gets 0 when the request fails or parsing throws.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class RootDocCountCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public RootDocCountCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_ROOT, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            JSONObject dataObj = JSON.parseObject(value).getJSONObject("data");
            // A missing total reads as 0 without error. Only a missing or unparsable data object
            // reaches the catch and then onFailure.
            int totalNum = dataObj.getIntValue("total");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_ROOT, totalNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, value);
        }
    }

}
