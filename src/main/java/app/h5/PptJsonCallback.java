/*
 * Handles the reply to a PPT JSON request and picks one of two paths by isRetry. On a first
 * attempt the PPT JSON and document name go to the view. On a retry they go straight on to
 * produceGcPpt, whose own callback reports to the view. Failures are recorded with the step
 * tracker and reported to the view with the same isRetry flag.
 */
package app.h5;

import com.baidu.chengpian.h5module.classification.model.bean.LoadPptJsonBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.magihands.common.LogUtil;

import stats2.ResultCallback;

public class PptJsonCallback extends ResultCallback {

    private final PptPresenter presenter;

    /**
     * Set per request; sourceParse, var and source2 are kept only to be forwarded to produceGcPpt
     * on the retry path.
     */
    boolean isRetry;
    String sourceParse;
    String var;
    String source2;

    public PptJsonCallback(PptPresenter presenter, boolean isRetry, String sourceParse, String var, String source2) {
        this.presenter = presenter;
        this.isRetry = isRetry;
        this.sourceParse = sourceParse;
        this.var = var;
        this.source2 = source2;
    }
    
    @Override
    public void onError(int errorCode, Object result) {
        // The view is null-checked before each call, so a presenter without a view gets no
        // notification.
        if (PptPresenter.getView(presenter) != null) {
            PptPresenter.getView(presenter).onLoadPptJsonError(isRetry);
        }
    }
    
    @Override
    public void onSuccess(int statusCode, Object result) {
        if (result != null && result instanceof LoadPptJsonBean.PptJson) {
            try {
                LoadPptJsonBean.PptJson pptJson = (LoadPptJsonBean.PptJson) result;
                if (isRetry) {
                    LogUtil.d("-------流程分析，loadPptJsonData-loadGcPpt-3-");
                    presenter.produceGcPpt(pptJson.pptjson, pptJson.docName, sourceParse, var, source2);
                } else {
                    if (PptPresenter.getView(presenter) != null) {
                        PptPresenter.getView(presenter).onLoadPptJsonSuccess(pptJson.pptjson, pptJson.docName);
                    }
                }
            } catch (Exception e) {
                WKPPTGCSM.getInstance().markStepFailure(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "程序逻辑错误", "异常捕获p---" + e.getMessage());
                if (PptPresenter.getView(presenter) != null) {
                    PptPresenter.getView(presenter).onLoadPptJsonError(isRetry);
                }
            }
        } else {
            // Here only the failure is recorded; the view gets no error call.
            WKPPTGCSM.getInstance().markStepFailure(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END, "程序逻辑错误", "result为空或类型转换异常");
        }
    }
}
