/*
 * Applies the chat page part of the CPAppAIGC scene to WKConfig by parsing it with fastjson into
 * WkSulaAigcBean and copying the chatPage values. Nothing is written when the bean or its chatPage
 * is null. Any exception is printed and swallowed, and assignments already made stay in place.
 */
package app.actions;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.model.bean.WkSulaAigcBean;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

import java.util.List;

public class ChatPageCallback extends StatusCallback {
    private final AigcConfigPreloader preloader;

    public ChatPageCallback(AigcConfigPreloader preloader) {
        this.preloader = preloader;
    }

    @Override
    public void onSuccess(int status, String responses) {
        try {
            String chatPageData = SceneDataParser.extractSceneData(responses, "CPAppAIGC");
            WkSulaAigcBean aigcBean = JSON.parseObject(chatPageData, WkSulaAigcBean.class);
            if (aigcBean != null && aigcBean.chatPage != null) {
                // These six fields are overwritten unconditionally, so a value missing from the
                // response replaces the old one with whatever the bean holds for it.
                WKConfig.getInstance().chatUserInputMaxLength = aigcBean.chatPage.userInputMaxLength;
                WKConfig.getInstance().chatBottomInputFieldHintText = aigcBean.chatPage.bottomInputFieldHintText;
                WKConfig.getInstance().commonChatDefaultHintText = aigcBean.chatPage.mCommonChatDefaultHintText;
                WKConfig.getInstance().commonChatPptHintText = aigcBean.chatPage.mCommonChatPPTHintText;
                WKConfig.getInstance().commonChatDocQaHintText = aigcBean.chatPage.mCommonChatDocQAHintText;
                WKConfig.getInstance().screenShotAlertTimeInterval = aigcBean.chatPage.mScreenShotAlertTimeInterval;
                // The switch changes only when a value is sent: "1" turns it on, any other
                // non-empty text such as "0" turns it off, and an empty or null value keeps the
                // previous setting.
                if (!TextUtils.isEmpty(aigcBean.chatPage.mBatchPollingConvertResultSwitch)) {
                    WKConfig.getInstance().batchPollingConvertResultEnabled = "1".equals(aigcBean.chatPage.mBatchPollingConvertResultSwitch);
                }
                List<Integer> skillTypes = aigcBean.chatPage.mForceLoginSkillTypes;
                // A null or empty list keeps the previous skill types instead of clearing them.
                if (skillTypes != null && !skillTypes.isEmpty()) {
                    WKConfig.getInstance().forceLoginSkillTypes = aigcBean.chatPage.mForceLoginSkillTypes;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
