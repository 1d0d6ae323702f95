/*
 * Receives the result of PPT generation as a JSON object and passes its docId and docName to the
 * view. A thrown exception is recorded against the generation end step and reported to the view as
 * a produce error.
 */
package app.h5;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;

import stats2.ResultCallback;

public class PptProduceCallback extends ResultCallback {

    private final PptPresenter presenter;
    public PptProduceCallback(PptPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errorCode, Object result) {
        if (PptPresenter.getView(presenter) != null) {
            PptPresenter.getView(presenter).onPptProduceLoadError();
        }
    }
    
    @Override
    public void onSuccess(int statusCode, Object result) {
        // A null or non-JSONObject result only records the failure, so the view gets neither
        // success nor error.
        if (result != null && result instanceof JSONObject) {
            try {
                JSONObject jsonObject = (JSONObject) result;
                // getString yields null for a missing key, so the view may get a null docId or
                // docName.
                String docId = jsonObject.getString("docId");
                String docName = jsonObject.getString("docName");
                jsonObject.getString("downloadLink");

                if (PptPresenter.getView(presenter) != null) {
                    PptPresenter.getView(presenter).onPptProduceSuccess(docId, docName);
                }
            } catch (Exception e) {
                WKPPTGCSM.getInstance().markStepFailure(WKPPTGCSM.StepType.STEP_PPT_GC_END, "程序逻辑错误", "异常捕获p---" + e.getMessage());
                if (PptPresenter.getView(presenter) != null) {
                    PptPresenter.getView(presenter).onPptProduceLoadError();
                }
            }
        } else {
            WKPPTGCSM.getInstance().markStepFailure(WKPPTGCSM.StepType.STEP_PPT_GC_END, "程序逻辑错误", "result为空或类型转换异常");
        }
    }
}
