/*
 * Maps a skill list reply through fastjson into a status and a data block holding SkillItemEntity
 * items. It also adds SkillTitleBean, a title-only entry that reports a list type through
 * ListTypeSource.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;

import java.io.Serializable;
import java.util.List;

import app.tab2.ListTypeSource;

/**
 * 当前技能聚合中技能item实体
 */
public class SkillListBean implements Serializable {

    @JSONField(name = "status")
    public StatusEntity mStatus;
    @JSONField(name = "data")
    public DataBean mData;


    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        @JSONField(name = "list")
        public List<SkillItemEntity> mList;
    }

    public static class SkillTitleBean implements Serializable, ListTypeSource {
        public String title;

        /**
         * Always returns 1 whatever the title, so every title entry reports the same list type.
         */
        @Override
        public int getListType() {
            return 1;
        }
    }
}
