/*
 * Wraps a single chatPage JSON object whose fields fastjson fills by annotation name. chatPage
 * itself is null when its key is absent.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WkSulaAigcBean implements Serializable {

    @JSONField(name = "chatPage")
    public ChatPage chatPage;

    public static class ChatPage implements Serializable {

        @JSONField(name = "screenShotAlertTimeInterval")
        public int mScreenShotAlertTimeInterval = 14400;

        @JSONField(name = "commonChatDefaultHintText")
        public String mCommonChatDefaultHintText;

        @JSONField(name = "bottomInputFieldHintText")
        public String bottomInputFieldHintText;

        @JSONField(name = "commonChatDocQAHintText")
        public String mCommonChatDocQAHintText;

        @JSONField(name = "commonChatPPTHintText")
        public String mCommonChatPPTHintText;

        /**
         * A list of Integer that is null when the key is absent.
         */
        @JSONField(name = "forceLoginSkillTypes")
        public List<Integer> mForceLoginSkillTypes;

        @JSONField(name = "userInputMaxLength")
        public int userInputMaxLength;

        @JSONField(name = "batchPollingConvertResultSwitch")
        public String mBatchPollingConvertResultSwitch;
    }
}
