/*
 * Handles the reply to the v2 PPT JSON request, which yields a query id used to open the preview.
 * A status code of 0 counts as success. Any other status, a thrown exception, or onError is
 * reported to the view as a v2 error with the request's isRetry flag. On a first attempt the view
 * receives the query id. On a retry the callback opens the preview itself through the presenter
 * and then hides the view's loading state, and the remaining fields are carried only for that
 * call.
 */
package app.h5;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.h5module.classification.model.bean.LoadPptJsonV2Bean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.magihands.common.LogUtil;

import stats2.ResultCallback;

public class PptJsonV2Callback extends ResultCallback {
    
    private final boolean isRetry;
    /**
     * Fallback query id when the response carries none.
     */
    private final String pptId;
    private final PptPresenter presenter;

    Activity activity;
    String userId;
    String token;
    String appId;
    boolean isNewStyle;
    String source;
    String styleConfig;
    String themeNew;
    String tplId;
    String var;
    String source2;
    int apiVersion;

    public PptJsonV2Callback(PptPresenter presenter, String pptId, boolean isRetry, Activity activity, String userId, String token, String appId, boolean isNewStyle, String source, String styleConfig, String themeNew, String tplId, String var, String source2, int apiVersion) {
        this.presenter = presenter;
        this.pptId = pptId;
        this.isRetry = isRetry;
        this.activity = activity;
        this.userId = userId;
        this.token = token;
        this.appId = appId;
        this.isNewStyle = isNewStyle;
        this.source = source;
        this.styleConfig = styleConfig;
        this.themeNew = themeNew;
        this.tplId = tplId;
        this.var = var;
        this.source2 = source2;
        this.apiVersion = apiVersion;
    }

    @Override
    public void onError(int errorCode, Object result) {
        if (PptPresenter.getView(presenter) != null) {
            PptPresenter.getView(presenter).onLoadPptJsonV2Error(isRetry);
        }
    }
    
    @Override
    public void onSuccess(int statusCode, Object result) {
        // Only statusCode decides success here; result may be null or of another type and the flow
        // still proceeds, using pptId.
        if (statusCode == 0) {
            try {
                String queryId = pptId;
                // Example: a QueryIdData with an empty queryId keeps pptId, while one with a
                // non-empty queryId replaces it; a result of any other type also keeps pptId.
                if (result instanceof LoadPptJsonV2Bean.QueryIdData) {
                    queryId = ((LoadPptJsonV2Bean.QueryIdData) result).queryId;
                    if (TextUtils.isEmpty(queryId)) {
                        queryId = pptId;
                    }
                }
                if (isRetry) {
                    LogUtil.d("----------流程分析----请求失败后的二次请求成功");
                    WKPPTGCSM.getInstance().recordError("error_load_ppt_json_info_v2", "请求失败后的二次请求成功");
                    // Arguments go to openPreview by position, so changing the order of either
                    // this call or that signature changes which value lands in which parameter.
                    presenter.openPreview(activity, queryId, userId, token, appId, isNewStyle, source, styleConfig, themeNew, tplId, var, source2, apiVersion, null);
                    if (PptPresenter.getView(presenter) != null) {
                        PptPresenter.getView(presenter).onV2HideLoading();
                    }
                } else {
                    LogUtil.d("----------流程分析----第一次请求请求成功");
                    if (PptPresenter.getView(presenter) != null) {
                        PptPresenter.getView(presenter).onLoadPptJsonV2Success(queryId);
                    }
                }
            } catch (Exception e) {
                WKPPTGCSM.getInstance().recordError("error_load_ppt_json_info_v2", "异常捕获p---" + e.getMessage());
                if (PptPresenter.getView(presenter) != null) {
                    PptPresenter.getView(presenter).onLoadPptJsonV2Error(isRetry);
                }
            }
        } else {
            WKPPTGCSM.getInstance().recordError("error_load_ppt_json_info_v2", "statusCode不为0");
           
            if (PptPresenter.getView(presenter) != null) {
                PptPresenter.getView(presenter).onLoadPptJsonV2Error(isRetry);
            }
        }
    }
}
