/*
 * Binds a fastjson reply whose status object holds code and msg and whose data object holds one
 * toolbar and two recommendation tools. The Java names of the tool fields differ from their JSON
 * keys, so the annotations must stay when a field is renamed.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ReaderTorteTroToolEntity implements Serializable {

    @JSONField(name = "status")
    public StatusBean status;

    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {

        @JSONField(name = "bar")
        public Bar bar;

        /**
         * Bound to the key secondTool, because the field name alone would not match it.
         */
        @JSONField(name = "secondTool")
        public RecommendTool mSecondRecommendTool;

        @JSONField(name = "thirdTool")
        public RecommendTool mThirdRecommendTool;
    }

    /**
     * 推荐区工具
     */
    public static class RecommendTool implements Serializable {
        @JSONField(name = "action")
        public int action;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "txt")
        public String txt;
        /**
         * Has no JSONField annotation, unlike its siblings; as a primitive boolean it reads false
         * until set.
         */
        public boolean hasExposed;
    }

    /**
     * 工具条
     */
    public static class Bar implements Serializable {
        @JSONField(name = "action")
        public int action;
        @JSONField(name = "buttonType")
        public int buttonType;
        @JSONField(name = "buttonIcon")
        public String buttonIcon;
        @JSONField(name = "buttonTxt")
        public String buttonTxt;
        /**
         * Both colors arrive as strings and are not parsed here.
         */
        @JSONField(name = "txtColor")
        public String txtColor;
        @JSONField(name = "buttonColor")
        public String buttonColor;
    }
}
