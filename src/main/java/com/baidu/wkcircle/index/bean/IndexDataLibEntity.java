package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:首页资料库卡片数据实体：用户收藏、下载、浏览、上传和编辑过的文档
 */
public class IndexDataLibEntity implements Serializable {

    @JSONField(name = "status")
    public IndexTabEntity.StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {

        @JSONField(name = "docList")
        public List<DocListBean> docList;

        public static class DocListBean implements Serializable {
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "docId")
            public String docId;
            /**
             * Where the document comes from, e.g. "我的收藏", "我的下载", "最近浏览", "我的上传", "我的编辑".
             */
            @JSONField(name = "from")
            public String from;
            @JSONField(name = "showTime")
            public String showTime;
            @JSONField(name = "type")
            public String type;
            @JSONField(name = "imgUrl")
            public String imgUrl;
            @JSONField(name = "pptUrls")
            public List<String> pptUrls;
            @JSONField(name = "isNotView")
            public String isNotView;
            //是否进行过数据上报
            public boolean hasStatistics = false;
        }
    }
}
