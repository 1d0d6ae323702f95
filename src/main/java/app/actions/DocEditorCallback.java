/*
 * Applies the CPAppAIGC8230New scene to WKConfig. The parsed WkSulaAigc8220Bean has two sections,
 * docEditor and aigcChat8340, and either can be absent without blocking the other. Placeholder
 * lists are not stored directly but passed to the preloader's storePlaceholders, which filters
 * them by app version. Exceptions are printed and swallowed, and fields already written stay in
 * place.
 */
package app.actions;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

public class DocEditorCallback extends StatusCallback {
    private final AigcConfigPreloader preloader;

    public DocEditorCallback(AigcConfigPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String docEditorData = SceneDataParser.extractSceneData(responses, "CPAppAIGC8230New");
            WkSulaAigc8220Bean aigc8220Bean = JSON.parseObject(docEditorData, WkSulaAigc8220Bean.class);
            if (aigc8220Bean != null) {
            if (aigc8220Bean.docEditor != null) {
                if (aigc8220Bean.docEditor.torteTro != null) {
                    // The config and its default input mode are written together, only when torteTro
                    // is present.
                    WKConfig.getInstance().torteTroConfig = aigc8220Bean.docEditor.torteTro;
                        WKConfig.getInstance().torteTroDefaultInputMode = aigc8220Bean.docEditor.torteTro.defaultInputMode;
                }
                // Each docEditor sub-config replaces its WKConfig field only when present, so a
                // response that omits one keeps the earlier value.
                if (aigc8220Bean.docEditor.bottomBarFunc != null) {
                    WKConfig.getInstance().docEditorBottomBarFunc = aigc8220Bean.docEditor.bottomBarFunc;
                }
                if (aigc8220Bean.docEditor.wordToPPT != null) {
                    WKConfig.getInstance().wordToPptConfig = aigc8220Bean.docEditor.wordToPPT;
                }
                    WkSulaAigc8220Bean.TorteTroInputPlaceholderInEdit inEdit = aigc8220Bean.docEditor.torteTroInputPlaceholderInEdit;
                if (inEdit != null) {
                    // The preloader keeps only items whose version expression matches the running
                    // app and replaces both stored placeholder lists.
                    preloader.storePlaceholders(inEdit);
                }
                if (aigc8220Bean.docEditor.bottomPreviewTorteTroGuide != null) {
                    WKConfig.getInstance().bottomPreviewTorteTroGuide = aigc8220Bean.docEditor.bottomPreviewTorteTroGuide;
                }
                if (aigc8220Bean.docEditor.bottomPreviewVoiceInputGuide != null) {
                    WKConfig.getInstance().bottomPreviewVoiceInputGuide = aigc8220Bean.docEditor.bottomPreviewVoiceInputGuide;
                }
            }
                // This check sits outside the docEditor block, so chat settings still apply when
                // docEditor is null.
                if (aigc8220Bean.aigcChat8340 != null) {
                    if (aigc8220Bean.aigcChat8340.chatTool != null) {
                        WKConfig.getInstance().aigcChatTool = aigc8220Bean.aigcChat8340.chatTool;
                    }
                    // Unlike chatTool, these fields are written whenever aigcChat8340 exists, even
                    // when a value is missing.
                    WKConfig.getInstance().aigcChatSelectFileMaxCount = aigc8220Bean.aigcChat8340.selectFileMaxCount;
                    WKConfig.getInstance().aigcChatToolBarTitleText = aigc8220Bean.aigcChat8340.toolBarTitleText;
                    WKConfig.getInstance().aigcChatToolBarTitleIcon = aigc8220Bean.aigcChat8340.toolBarTitleIcon;
                    WKConfig.getInstance().aigcChatToolBarExploreIcon = aigc8220Bean.aigcChat8340.toolBarExploreIcon;
                    // Only the exact string "1" enables the always-show red dot; null or any other
                    // value disables it.
                    WKConfig.getInstance().aigcChatToolBarExploreRedDotAlwaysShow = "1".equals(aigc8220Bean.aigcChat8340.toolBarExploreRedDotAlwaysShow);
                    WKConfig.getInstance().aigcChatToolBarExploreRedDotShowOnce = aigc8220Bean.aigcChat8340.toolBarExploreRedDotShowOnce;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
