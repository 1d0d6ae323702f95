package com.baidu.wkcircle.index.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 首页文档包热销实体类
 */
public class IndexPackageSaleEntity implements Serializable {

    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean implements Serializable {

        /**
         * 最高特权数量
         */
        @JSONField(name = "minNum")
        public int minNum;

        /**
         * 文档包列表
         */
        @JSONField(name = "fenvoDor")
        public List<PackageListBean> fenvoDor;

        public static class PackageListBean implements Serializable {

            @JSONField(name = "packName")
            public String packName;

            @JSONField(name = "packImg")
            public String packImg;

            @JSONField(name = "packBackground")
            public String packBackground;

            /**
             * 文档包内的套数，原样显示
             */
            @JSONField(name = "packDocNum")
            public String packDocNum;
        }
    }
}
