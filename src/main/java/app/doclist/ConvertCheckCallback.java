/*
 * Receives the response to the conversion check and hands a status code and toast text to the
 * presenter's view. When the request fails or the body cannot be parsed, the view gets -1 and a
 * fixed message instead.
 */
package app.doclist;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.download.StatusCallback;

class ConvertCheckCallback extends StatusCallback
{

    private final ConvertFolderPresenter presenter;

    public ConvertCheckCallback(ConvertFolderPresenter convertFolderPresenter)
    {
        this.presenter = convertFolderPresenter;
    }

    @Override
    public void onFailure(int statusCode, String responseText)
    {
        super.onFailure(statusCode, responseText);
        if (presenter.getView() != null) {
            // The view gets -1 and this fixed message whatever status code or response text
            // arrived, and also when a parse error in onSuccess is routed here.
            presenter.getView().onConvertCheck(-1,"今日平台转换额度已耗尽，请明日再来哦~");
        }
    }

    @Override
    public void onSuccess(int statusCode, String value)
    {
        try {
            // If the "data" object is missing, this throws and control goes to the catch; missing
            // "status" or "toast" fields read as 0 and null instead.
            JSONObject dataObj = JSON.parseObject(value).getJSONObject("data");
            int status = dataObj.getIntValue("status");
            String toast = dataObj.getString("toast");

            if (presenter.getView() != null) {
                presenter.getView().onConvertCheck(status,toast);
            }
        } catch (Exception e) {
            onFailure(statusCode, "");
            e.printStackTrace();
        }
    }
}
