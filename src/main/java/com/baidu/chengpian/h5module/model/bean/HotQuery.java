/*
 * Holds one hot search entry. Fastjson fills it from the annotated JSON keys, or code builds it
 * through a constructor that sets only content, or content plus the isnew and showTag strings.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HotQuery implements Serializable {
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "isnew")
    public String isnew;
    // 是否展示new标签，1，为最近更新
    @JSONField(name = "showTag")
    public String showTag;
    @JSONField(name = "activityUrl")
    public String activityUrl;
    // 是否活动标签
    @JSONField(name = "isActivity")
    public int isActivity;

    /**
     * No constructor sets these four fields, so they stay false or null unless code assigns them
     * after construction.
     */
    public boolean isAiFunc;
    public String aiFuncText;
    public String aiFuncIconUrl;
    public String aiFuncRouter;

    public HotQuery(String content, String isnew, String showTag) {
        this.content = content;
        this.isnew = isnew;
        this.showTag = showTag;
    }

    /**
     * No-argument constructor that lets fastjson create an instance before it sets the fields.
     */
    public HotQuery() {
    }

    public HotQuery(String content) {
        this.content = content;
    }

}
