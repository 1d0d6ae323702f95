package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:首页AI创作卡片数据实体
 */
public class IndexAigcCardEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;

    /**
     * The card: its recommended word, the hot words, and whether the float view shows a bubble (1).
     */
    public static class DataBean implements Serializable {
        @JSONField(name = "recommend")
        public RecommendBean recommend;
        @JSONField(name = "wordsList")
        public List<HotWordBean> wordsList;
        @JSONField(name = "showBubble")
        public int showBubble;
    }

    /**
     * The recommended word of the card and the route it opens.
     */
    public static class RecommendBean implements Serializable {
        @JSONField(name = "word")
        public String word;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }

    /**
     * One hot word of the AI creation card: the text shown and the route it opens.
     */
    public static class HotWordBean implements Serializable {
        @JSONField(name = "keyWord")
        public String keyWord;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }
}
