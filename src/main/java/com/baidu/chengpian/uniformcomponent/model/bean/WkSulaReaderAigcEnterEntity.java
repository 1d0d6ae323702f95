/*
 * Maps a JSON config for a reader entry point into two nested fastjson beans, one for an on/off
 * switch with a position and one for an edit function, all carried as strings.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WkSulaReaderAigcEnterEntity implements Serializable {
    @JSONField(name = "readerAigcEnterSwitch")
    public ReaderAigcEnterSwitchBean readerAigcEnterSwitch;
    @JSONField(name = "editFunction")
    public EditFunctionBean editFunction;

    public static class EditFunctionBean implements Serializable {
        /**
         * The explicit public no-argument constructor lets fastjson create the bean before setting
         * its fields.
         */
        public EditFunctionBean() {
        }

        @JSONField(name = "title")
        public String title;
        @JSONField(name = "identify")
        public String identify;
        /**
         * Kept as a String, not a boolean, so callers compare its text.
         */
        @JSONField(name = "open")
        public String open;

    }

    public static class ReaderAigcEnterSwitchBean implements Serializable {
        /**
         * Same no-argument constructor as EditFunctionBean, for fastjson creation.
         */
        public ReaderAigcEnterSwitchBean() {
        }

        @JSONField(name = "open")
        public String open;
        @JSONField(name = "position")
        public String position;
        @JSONField(name = "identify")
        public String identify;
        @JSONField(name = "title")
        public String title;

    }
}
