/*
 * Holds the followed-topics response as parsed by fastjson: a status block and a data block whose
 * TopicItem list backs the topic adapter. Each item's isUpdate drives its red dot and is cleared
 * in place when the item is tapped.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FollowTopicsEntity implements Serializable {
    public static final long serialVersionUID = 3366526724003690189L;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;


    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -7807207295395577241L;
        @JSONField(name = "list")
        public List<TopicItem> list;
    }

    public static class StatusBean implements Serializable {

        public static final long serialVersionUID = 1474868659761115405L;
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class TopicItem implements Serializable {

        public static final long serialVersionUID = 6916119426892842810L;
        /**
         * A missing id key leaves 0, and a missing isUpdate leaves false, which hides the dot.
         */
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "topicUrl")
        public String topicUrl;
        @JSONField(name = "cover")
        public String cover;
        @JSONField(name = "isUpdate")
        public boolean isUpdate;
    }
}
