/*
 * Fastjson mapping for the community tab response. It has a status block with a code and a
 * message, and a data block with the search box default text and the tab list. Each tab carries
 * its names, request mode, tag ids and type.
 */
package com.baidu.cpcommunity.tab.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CpCommunityTabEntity implements Serializable {
    public static final String REQ_TYPE_DEFAULT_TAB = "1";
    //推荐模式
    public static final String REQ_MODE_MAIN = "recMain";

    /**
     * Fixed so that serialized instances stay readable after the class changes. The nested beans
     * each pin their own value too.
     */
    public static final long serialVersionUID = 8709451467374449040L;

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean mData;

    public boolean isCacheData;


    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -5727690893344169610L;

        /**
         * The annotation's key "searchDeaultText" must match the response exactly. The Java field
         * name can differ from it.
         */
        @JSONField(name = "searchDeaultText")
        public String searchDefaultText;
        @JSONField(name = "tabList")
        public List<TabBean> tabs;
    }

    public static class TabBean implements Serializable {
        public static final long serialVersionUID = -2504124780599214778L;

        @JSONField(name = "enTabName")
        public String enTabName;
        @JSONField(name = "reqMode")
        public String reqMode;
        @JSONField(name = "multiTagIds")
        public String multiTagIds;
        @JSONField(name = "tabName")
        public String tabName;
        @JSONField(name = "tabType")
        public String tabType;
        @JSONField(name = "tagId")
        public String tagId;

    }

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = 59739142690858935L;

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }
}
