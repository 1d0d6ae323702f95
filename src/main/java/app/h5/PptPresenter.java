/*
 * Drives the PPT generation flow. Each load method marks a step with the statistics tracker, then
 * calls the PptRepository with a callback that holds this presenter. The callbacks reach the view
 * through getView and may call back into produceGcPpt or openPreview to continue the flow.
 * openPreview is the last step: it hands off to the share-card screen and closes the current
 * activity.
 */
package app.h5;

import android.app.Activity;

import app.ppt.PptRepository;
import app.account.ServiceRegistry;
import app.classify.view.PptLoadCallback;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.magihands.common.LogUtil;

public class PptPresenter {
    
    public PptRepository model;
    public PptLoadCallback view;
    public String docSource;
    
    public PptPresenter(PptLoadCallback view, String docSource) {
        model = new PptRepository();
        this.view = view;
        this.docSource = docSource;
    }

    /**
     * Gives the callbacks access to the presenter's view.
     */
    public static PptLoadCallback getView(PptPresenter presenter) {
        return presenter.view;
    }
    
    public void openPreview(Activity activity, String queryId, String userId, String token, String appId, boolean isNewStyle, String tplId, String styleId, String var, String source, String themeNew, String styleConfig, int apiVersion, String extenderId) {
        // A null activity stops the flow before the step is marked, so nothing is opened or
        // logged.
        if (activity == null) {
            return;
        }

        WKPPTGCSM.getInstance().markStep(WKPPTGCSM.StepType.STEP_ENTER_PPT_PREVIEW_PAGE);

        LogUtil.d("----------流程分析----成功跳转: apiVersion:" + apiVersion + "  docid:" + extenderId + " tplId:" + styleId + " styleId: " + var + " 是否是新样式: " + WKConfig.getInstance().hintVisible + " themeId: " + tplId);
        // The arguments are forwarded in the order received, followed by docSource and an empty
        // final string.
        ServiceRegistry.getInstance().getSettingsManager().openShareCard(
                activity,
                queryId,
                userId,
                token,
                appId,
                isNewStyle,
                tplId,
                styleId,
                var,
                source,
                themeNew,
                styleConfig,
                apiVersion,
                extenderId,
                docSource,
                ""
        );
        // Finishing the calling activity after the hand-off means going back skips it.
        activity.finish();
    }
    
    /**
     * 生成ppt的接口
     */
    public void produceGcPpt(String pptJson, String docName, String sourceParse, String var, String source2) {
        WKPPTGCSM.getInstance().markStep(WKPPTGCSM.StepType.STEP_PPT_GC);
        // The result arrives in PptProduceCallback, which reports the produced document id and
        // name to the view.
        model.loadGcPpt(pptJson, docName, sourceParse, var, source2, new PptProduceCallback(this));
    }
    
    /**
     * 加载ppt json (gc)
     */
    public void loadPptJson(String queryId, String userId, String token, String appId, String sourceParse, boolean isNewStyle, boolean isRetry, String styleId, String var, String source2) {
        WKPPTGCSM.getInstance().markStep(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO);
        // The callback keeps isRetry, so the reply either goes to the view or, on a retry,
        // continues into produceGcPpt.
        model.loadPptJson(queryId, userId, token, appId, var, source2, isNewStyle, styleId, new PptJsonCallback(this, isRetry, sourceParse, var, source2));
    }
    
    /**
     * 加载ppt json v2
     */
    public void loadPptJsonV2(Activity activity, String queryId, String userId, String token, String appId, String source, boolean isNewStyle, boolean isRetry, String tplId, String styleId, String var, int apiVersion, String source2, String styleConfig, String themeNew, String searchResult, String searchContent) {
        WKPPTGCSM.getInstance().markStep(WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_V2);
        // queryId is not sent to the repository; the callback keeps it as the fallback id if the
        // reply carries none.
        model.loadPptJsonV2(styleId, userId, token, appId, styleConfig, themeNew, isNewStyle, var, source2, searchResult, searchContent, new PptJsonV2Callback(this, queryId, isRetry, activity, userId, token, appId, isNewStyle, source, styleConfig, themeNew, tplId, styleId, var, apiVersion));
    }
    
    public void loadThemeData(String userId, String token, String appId) {
        // ThemeDataCallback passes only a non-empty theme list to the view.
        model.loadThemeData(new ThemeDataCallback(this), userId, token, appId);
    }
}
