/*
 * Receives the OCR response for one recognizeImage call and carries its type and bitmap size
 * forward. Words found go to recognizeOcr; anything else ends the view's animation and reports
 * failure through OcrErrorRunnable or OcrFailRunnable.
 */
package app.scan.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.OcrBasicBean;

import app.base.AiCheckBase;
import imageutil.ToastHelper;
import app.thread.ThreadHelper;

/**
 * OCR回调类
 */
public class OcrCallback extends AiCheckBase {
    public final ScanPresenter presenter;
    public final int type;
    public final int width;
    public final int height;

    public OcrCallback(ScanPresenter presenter, int type, int width, int height) {
        this.presenter = presenter;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(int code, Object msg) {
        // Code and message are ignored; every error, including the -1 ones raised below, ends in
        // OcrErrorRunnable.
        ThreadHelper.postToMainThread(new OcrErrorRunnable(this));
    }

    @Override
    public void onSuccess(int code, Object retMsg) {
        OcrBasicBean result = null;
        if (retMsg == null) {
            onError(-1, "");
            return;
        }
        try {
            result = JSON.parseObject(retMsg.toString(), OcrBasicBean.class);
            if (result == null) {
                onError(-1, "");
                return;
            }
            // A null or empty word list posts OcrFailRunnable; a non-empty mErrorMsg is also shown
            // as a toast and passed to onError.
            if (result.mWordsResult != null && result.mWordsResult.size() > 0) {
                presenter.recognizeOcr(type, result, width, height);
            } else {
                ThreadHelper.postToMainThread(new OcrFailRunnable(this));
                if (!TextUtils.isEmpty(result.mErrorMsg)) {
                    ToastHelper.getInstance().showToast("" + result.mErrorMsg);
                    onError(result.mErrorCode, result.mErrorMsg);
                }
            }
        } catch (Throwable e) {
            onError(-1, "");
        }
    }

}
