/*
 * Parses the translation response for the areas built in recognizeOcr. On status code 0 with a
 * data.result array, the translations go into areas and TranslateSuccessRunnable is posted; every
 * other outcome goes through onError, which posts TranslateFailRunnable. The OCR bean and bitmap
 * size are only carried through to the success Runnable.
 */
package app.scan.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.newscanmodule.bean.OcrBasicBean;
import com.baidu.chengpian.newscanmodule.bean.TranslateAreaBean;
import com.baidu.chengpian.uniformcomponent.model.bean.TranslateTextBean;

import app.base.AiCheckBase;
import app.thread.ThreadHelper;
import imageutil.ToastHelper;
import ocr.translate.TranslateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻译回调类
 */
public class TranslateCallback extends AiCheckBase {
    public final ScanPresenter presenter;
    public final ArrayList<TranslateAreaBean> areas;
    public final OcrBasicBean ocrBean;
    public final int width;
    public final int height;

    public TranslateCallback(ScanPresenter presenter, ArrayList<TranslateAreaBean> areas, OcrBasicBean ocrBean, int width, int height) {
        this.presenter = presenter;
        this.areas = areas;
        this.ocrBean = ocrBean;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(int code, Object msg) {
        // Code and message are not used, so a status error, a malformed body and a thrown
        // exception all reach the view the same way.
        ThreadHelper.postToMainThread(new TranslateFailRunnable(this));
    }

    @Override
    public void onSuccess(int code, Object translateMsg) {
        try {
            JSONObject object = JSON.parseObject(translateMsg.toString());                    // 转为JsonObject对象
            // A missing status object throws here and is caught below as onError(-1, null).
            int errorCode = object.getJSONObject("status").getIntValue("code"); // 获取返回码
            if (errorCode == 0) {
                JSONObject dataObj = object.getJSONObject("data");
                if (dataObj != null) {
                    JSONArray resultObj = dataObj.getJSONArray("result");
                    if (resultObj != null) {
                        String json = resultObj.toString();
                        List<TranslateTextBean> translates = JSON.parseArray(json, TranslateTextBean.class);

                        if (translates != null) {
                            // The translations are matched into areas here; the success Runnable
                            // then publishes that same list as translateAreas.
                            TranslateHelper.getInstance().fillTranslations(areas, translates);
                            ThreadHelper.postToMainThread(new TranslateSuccessRunnable(this));
                        } else {
                            // A result array that parses to null, a missing result or a missing
                            // data object each show this toast before failing.
                            ToastHelper.getInstance().showToast("返回值不合法");
                            onError(-1, "返回值不合法");
                        }
                    } else {
                        ToastHelper.getInstance().showToast("返回值不合法");
                        onError(-1, "返回值不合法");
                    }
                } else {
                    ToastHelper.getInstance().showToast("返回值不合法");
                    onError(-1, "返回值不合法");
                }
            } else {
                // A non-zero code fails without a toast, passing the status message to onError.
                onError(errorCode, object.getJSONObject("status").getString("msg"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onError(-1, null);
        }

    }

}
