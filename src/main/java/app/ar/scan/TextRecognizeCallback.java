/*
 * Handles the knowledge query response for the joined word string. A status code of 0 with a data
 * object is parsed into EntBinList. A non-empty list goes to EntBinTask at the front of the
 * predraw thread for matching, while an empty one ends as no knowledge. Non-zero codes, a missing
 * data object and any Throwable all go through onError, which posts TextFailTask.
 */
package app.ar.scan;

import app.base.AiCheckBase;
import app.thread.ThreadHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.newscanmodule.bean.ArKnowledgePicBean;
import com.baidu.chengpian.newscanmodule.bean.EntBinList;

import imageutil.ToastHelper;

public class TextRecognizeCallback extends AiCheckBase {
    public final ArRecognizer arRecognizer;
    /**
     * The word result the query was built from; EntBinTask matches entities against it and reads
     * its direction.
     */
    public final ArKnowledgePicBean bean;
    /**
     * Size of the recognized bitmap, copied onto the recognizer by EntBinTask and given to the
     * listener on success.
     */
    public final int width;
    public final int height;

    public TextRecognizeCallback(ArRecognizer arRecognizer, ArKnowledgePicBean bean, int width, int height) {
        this.arRecognizer = arRecognizer;
        this.bean = bean;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(int errorCode, Object errorObj) {
        ThreadHelper.postToMainThread(new TextFailTask(this));
    }

    @Override
    public void onSuccess(int errorCode, Object result) {
        if (result != null) {
            try {
                String jsonStr = result.toString();
                JSONObject object = JSON.parseObject(jsonStr);
                // A missing status object throws inside the try and ends in onError(-1). A missing
                // code reads as 0 through getIntValue, so such a response takes the success
                // branch.
                int code = object.getJSONObject("status").getIntValue("code");
                if (code == 0) {
                    //成功
                    JSONObject dataObj = object.getJSONObject("data");
                    if (dataObj != null) {
                        // The data object is serialized again and bound to EntBinList.
                        EntBinList entBinList = JSON.parseObject(dataObj.toString(), EntBinList.class);
                        if (entBinList != null && entBinList.entBinList != null && entBinList.entBinList.size() > 0) {
                            ThreadHelper.postToPredrawThreadFront(new EntBinTask(this, entBinList));
                        } else {
                            ThreadHelper.postToMainThread(new TextNoKnowledgeTask(this));
                        }
                    } else {
                        // Unlike a non-zero code, a missing data object is also toasted.
                        ToastHelper.getInstance().showToast("返回值不合法");
                        onError(-1, "返回值不合法");
                    }
                } else {
                    //失败
                    String msg = object.getJSONObject("status").getString("msg");
                    // The server message reaches onError only and is not toasted.
                    onError(code, msg);
                }
            } catch (Throwable e) {
                onError(-1, "");
            }
        } else {
            onError(-1, "");
        }
    }
}
