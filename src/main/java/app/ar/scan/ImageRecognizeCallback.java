/*
 * Parses the upload response, taken as a JSON string from toString, into ArKnowledgePicBean. When
 * words are present, they go to ArRecognizer.recognizeWords together with the stored source type
 * and size. All error paths go through onError, which posts ImageFailTask.
 */
package app.ar.scan;

import android.text.TextUtils;

import app.base.AiCheckBase;
import app.thread.ThreadHelper;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;

import imageutil.ToastHelper;

/**
 * Handles the image upload response. Words go on to the knowledge query; anything else is reported
 * as no knowledge or failure.
 */
public class ImageRecognizeCallback extends AiCheckBase {
    public final ArRecognizer arRecognizer;
    public final int sourceType;
    /**
     * Width and height of the bitmap that was uploaded, passed unchanged to recognizeWords and
     * from there to the text stage.
     */
    public final int width;
    public final int height;

    public ImageRecognizeCallback(ArRecognizer arRecognizer, int sourceType, int width, int height) {
        this.arRecognizer = arRecognizer;
        this.sourceType = sourceType;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(int errorCode, Object errorObj) {
        ThreadHelper.postToMainThread(new ImageFailTask(this));
    }

    @Override
    public void onSuccess(int errorCode, Object result) {
        if (result != null) {
            try {
                String jsonStr = result.toString();
                ArKnowledgePicBean parseObj = JSON.parseObject(jsonStr, ArKnowledgePicBean.class);
                // Only a non-empty mWordsResult counts as text. recognizeWords may still return
                // silently if every word is empty.
                if (parseObj != null && parseObj.mWordsResult != null && parseObj.mWordsResult.size() > 0) {
                    //文本识别
                    arRecognizer.recognizeWords(sourceType, parseObj, width, height);
                } else {
                    //没有文本
                    // On this path either NoKnowledgeTask or ImageFailTask (via onError) is posted.
                    // The listener sees endAnim once: no-knowledge success, or failure.
                    if (parseObj != null) {
                        // A server error message is toasted here, and onError then posts
                        // ImageFailTask.
                        if (!TextUtils.isEmpty(parseObj.mErrorMsg)) {
                            ToastHelper.getInstance().showToast(parseObj.mErrorMsg + "");
                            onError(parseObj.mErrorCode, parseObj.mErrorMsg);
                        } else {
                            ThreadHelper.postToMainThread(new NoKnowledgeTask(this));
                        }
                    } else {
                        // A parsed null bean is treated like a failed parse, with code -1.
                        onError(-1, "");
                    }
                }
            } catch (Throwable e) {
                // recognizeWords runs inside this try, so a Throwable from it also ends here and
                // reports failure.
                onError(-1, "");
            }
        } else {
            onError(-1, "");
        }
    }
}
