/*
 * Describes a document recommendation reply for fastjson to bind: a status block with a result
 * code and message, and a data block holding a list of recommended documents. Each @JSONField name
 * is the exact JSON key, so a Java field can be renamed freely but a changed annotation stops that
 * key from binding. Neither the class nor its nested classes are Serializable, so unlike the
 * sibling entities they cannot go through Java serialization.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KnowledgeRecommendEntity {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean {
        /**
         * code : 0
         * msg : succ
         */

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean {
        @JSONField(name = "doc_list")
        public List<DocListBean> docList;

        public static class DocListBean {

            @JSONField(name = "doc_id")
            public String docId;
            @JSONField(name = "title")
            public String title;
            @JSONField(name = "type")
            public String type;
            /**
             * viewCount, size, downloadCount, page and payPrice are all strings, so callers must
             * parse them before doing arithmetic.
             */
            @JSONField(name = "viewCount")
            public String viewCount;
            @JSONField(name = "value_average")
            public int valueAverage;
            @JSONField(name = "value_count")
            public int valueCount;
            @JSONField(name = "rank_weight")
            public double rankWeight;
            @JSONField(name = "_order_num_weight")
            public int orderNumWeight;
            @JSONField(name = "price")
            public int price;
            @JSONField(name = "price_type")
            public int priceType;
            @JSONField(name = "newadd_rrs_pay_doc")
            public int newaddRrsPayDoc;
            @JSONField(name = "goods_type")
            public int goodsType;
            @JSONField(name = "pay_price")
            public String payPrice;
            public long advDelay;
            @JSONField(name = "valueRecRatio")
            public int valueRecRatio;
            @JSONField(name = "size")
            public String size;
            public boolean isShowAdv;
            @JSONField(name = "downloadCount")
            public String downloadCount;
            @JSONField(name = "page")
            public String page;
            @JSONField(name = "docTicket")
            public int docTicket;
        }
    }
}
