/*
 * Holds the search feedback popup config: a title, start and end times as nullable Longs, and tab
 * labels. fastjson maps the stime, etime and not_satisfied keys onto the differently named fields.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @description 搜索反馈弹窗Bean
 */
public class SearchFeedbackBean implements Serializable {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "stime")
    public Long startTime;

    @JSONField(name = "etime")
    public Long endTime;

    @JSONField(name = "tabs")
    public TabsEntity tabs;

    public static class TabsEntity implements Serializable {

        @JSONField(name = "satisfied")
        public String satisfied;

        @JSONField(name = "not_satisfied")
        public String notSatisfied;

        @JSONField(name = "general")
        public String general;
    }
}
