/*
 * Describes a work tab parsed from JSON: a tab key and name, plus a list of sub tabs. Each sub tab
 * has its own key, label and the document types it covers, all bound by fastjson through JSONField
 * names.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 作品子标签 数据实体类
 */
public class NewMyWorksTagEntity implements Serializable {
    public static final long serialVersionUID = 4638899613932283958L;

    @JSONField(name = "tabKey")
    public String tabKey;
    @JSONField(name = "tabName")
    public String tabName;
    @JSONField(name = "subTabs")
    public List<TagChildEntity> subTabs;

    public static class TagChildEntity implements Serializable {
        public static final long serialVersionUID = -8063332633422678560L;

        @JSONField(name = "tabKey")
        public String tabKey;
        @JSONField(name = "subName")
        public String subName;
        @JSONField(name = "docTypes")
        public int[] docTypes;
    }
}
