/*
 * Handles the reply to the showAd request made by downloadAndConvert. A reply is accepted only
 * when status.code is 0 and data is present. Its downloadLink then goes to requestCoupon with the
 * book's title and extension, and LocalFileConvertCallback continues the flow, reading the book
 * and activity from this object.
 */
package convert;

import android.app.Activity;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.account.ServiceRegistry;
import app.account.WenkuServiceApi;

public class DownloadLinkCallback extends StatusCallback {

    public final WenkuBook book;
    public final Activity activity;

    public DownloadLinkCallback(WenkuBook book, Activity activity) {
        this.book = book;
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // The dialog is hidden first so it never stays up after a failed request, then the base
        // class handles the failure.
        DocConvertHelper.hideLoadingDialog();
        super.onFailure(statusCode, content);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject jsonObj = JSON.parseObject(content);
            JSONObject statusObj = jsonObj.getJSONObject("status");
            int code = statusObj.getIntValue("code");
            // Any nonzero code, for example 1, ends the flow silently with only the dialog hidden.
            if (code != 0) {
                DocConvertHelper.hideLoadingDialog();
                return;
            }
            JSONObject dataObj = jsonObj.getJSONObject("data");
            if (dataObj == null) {
                DocConvertHelper.hideLoadingDialog();
                return;
            }
            // A missing downloadLink yields null here and is still passed on.
            String downloadLink = dataObj.getString("downloadLink");
            WenkuServiceApi handler = ServiceRegistry.getInstance().getActionHandler();
            handler.requestCoupon(book.mTitle, book.mExtName, downloadLink, new LocalFileConvertCallback(this));
        } catch (Exception e) {
            DocConvertHelper.hideLoadingDialog();
            return;
        }
    }
}
