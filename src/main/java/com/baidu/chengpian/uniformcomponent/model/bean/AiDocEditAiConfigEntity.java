/*
 * Holds a configuration parsed from a JSON object with a status block (code and message) and a
 * data block. The data block groups a list of toolbar entries, one bottom-bar tip and pop-window
 * settings. Every field is bound to its JSON key through fastjson's JSONField annotation. Each
 * class is Serializable with a fixed serialVersionUID, so stored instances stay readable while
 * that value is unchanged.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class AiDocEditAiConfigEntity implements Serializable {
    public static final long serialVersionUID = -276656230469905596L;
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -865671813845002943L;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 3195104787282730038L;
        @JSONField(name = "toolBar")
        public ArrayList<ToolBarBean> toolBarBean;
        @JSONField(name = "bottomBar")
        public BottomBarBean bottomBarTipBean;
        @JSONField(name = "popWindow")
        public PopUpWindowBean popWindowBean;
    }

    public static class ToolBarBean implements Serializable {
        public static final long serialVersionUID = -1080674945260409414L;

        @JSONField(name = "name")
        public String name;

        /**
         * The JSON key is switch, a Java keyword, so the annotation maps it onto toolSwitch; it
         * stays false when the key is absent.
         */
        @JSONField(name = "switch")
        public boolean toolSwitch = false;

        @JSONField(name = "operation")
        public String operation;
    }

    /**
     * 底部提示
     */
    public static class BottomBarBean implements Serializable {
        public static final long serialVersionUID = 6716747122094120912L;

        @JSONField(name = "name")
        public String name;
        /**
         * Uses the same switch-to-field mapping as the toolbar entry and also defaults to false.
         */
        @JSONField(name = "switch")
        public boolean tipSwitch = false;
        @JSONField(name = "operation")
        public String operation;
        @JSONField(name = "button")
        public String button;
    }

    /**
     * 弹窗
     */
    public static class PopUpWindowBean implements Serializable {
        public static final long serialVersionUID = -8811344191534851199L;

        @JSONField(name = "interval")
        public int interval;
        @JSONField(name = "opNum")
        public int opNum;
    }
}
