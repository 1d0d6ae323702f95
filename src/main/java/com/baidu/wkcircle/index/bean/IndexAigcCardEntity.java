package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Desc:首页AI创作卡片数据实体
 */
public class IndexAigcCardEntity implements Serializable {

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
