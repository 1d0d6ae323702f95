package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:首页AI助手卡片数据实体：问候语、更多入口和推荐问题
 */
public class IndexBravoRioEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public IndexTabEntity.StatusBean status;

    public static class DataBean implements Serializable {

        @JSONField(name = "greetings")
        public String greetings;
        @JSONField(name = "jumpTxt")
        public String jumpTxt;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        @JSONField(name = "functionList")
        public List<RecommendItemBean> functionList;
    }

    public static class RecommendItemBean implements Serializable {

        @JSONField(name = "iconUrl")
        public String iconUrl;
        @JSONField(name = "query")
        public String query;
        @JSONField(name = "action")
        public String action;
        @JSONField(name = "routeUrl")
        public String routeUrl;
    }
}
