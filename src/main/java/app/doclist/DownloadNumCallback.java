/*
 * Fills the download folder's count on the view from data.downloadNum in the response. The count
 * shows 0 on request failure or a parse error.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class DownloadNumCallback extends StatusCallback {

    private final ConvertFolderPresenter presenter;

    public DownloadNumCallback(ConvertFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText) {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_DOWNLOAD, 0);
        }
    }

    @Override
    public void onSuccess(int statusCode, String value) {
        try {
            // A missing data object throws into the catch, and a missing downloadNum reads as 0,
            // so both cases leave 0 in the slot.
            JSONObject dataObj = JSON.parseObject(value).getJSONObject("data");
            int downloadNum = dataObj.getIntValue("downloadNum");
            dataObj.getIntValue("importNum");
            if (presenter.getView() != null) {
                presenter.getView().setFolderItemDocCount(FolderView.FOLER_TYPE_DOWNLOAD, downloadNum);
            }
        } catch (Exception e) {
            // The response text is replaced by an empty string when it is handed on to onFailure
            // here.
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }

}
