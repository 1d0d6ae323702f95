package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 悬浮球菜单的配置
 */
public class FloatBallMenuBean implements Serializable {

    /**
     * 悬浮球菜单的一项
     */
    public static class FBMenuItem implements Serializable {
        @JSONField(name = "menuId")
        public int mMenuId;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "icon")
        public String mIcon;
        @JSONField(name = "action")
        public String mAction;
        @JSONField(name = "scenes")
        public String mScenes;
        @JSONField(name = "order")
        public int mOrder;
        @JSONField(name = "fileOperationType")
        public String mFileOperationType;
        @JSONField(name = "docId")
        public String mDocId;
        @JSONField(name = "promptInfo")
        public FBMenuItemPrompt mPromptInfo;
    }

    /**
     * 菜单项所带的提示词
     */
    public static class FBMenuItemPrompt implements Serializable {
        @JSONField(name = "promptId")
        public String mPromptID;
        @JSONField(name = "promptName")
        public String mPromptName;
        @JSONField(name = "headIcon")
        public String mHeadIcon;
        @JSONField(name = "isImageGeneration")
        public String isImageGeneration;
        @JSONField(name = "intent")
        public String intent;
    }
}
