/*
 * Holds a tab list parsed by fastjson: each @JSONField name maps a snake_case JSON key onto a
 * public field, and both classes are Serializable.
 */
package com.baidu.chengpian.h5module.membershop.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TabItemBean implements Serializable {
    @JSONField(name = "tabs")
    public List<TabsBean> tabs;

    public static class TabsBean implements Serializable {

        @JSONField(name = "tab_id")
        public String tabId;

        @JSONField(name = "tab_name")
        public String tabName;

        @JSONField(name = "is_default")
        public boolean isDefault;

        @JSONField(name = "web_url")
        public String webUrl;
    }
}
