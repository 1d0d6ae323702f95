/*
 * Models a shop recommendation response as fastjson parses it. Status holds a code and message,
 * and data holds the recommended item list, the shop's profile and an isShop flag. Each RecommItem
 * pairs server fields such as title, summaries, goods id and type, cover, counts and score with
 * unannotated fields: source, a style string, an insert-topic entity, ad and view flags, a report
 * flag and two counters. ShopInfo holds the shop's identity, branding, category and follow
 * figures.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class DocShopRecommendEntity implements Serializable {

    /**
     * Four tag label strings kept in one static array shared by all instances. It is public and
     * not final, so any code can replace the array or change its entries.
     */
    public static String[] mRedTagArr = {"本周下载TOP", "近期下载量飙升", "热度TOP", "宝藏文档"};
    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean implements Serializable {
        /**
         * The JSON key list maps onto recList, so the Java name differs from the wire name.
         */
        @JSONField(name = "list")
        public List<RecommItem> recList;
        @JSONField(name = "shopInfo")
        public ShopInfo shopInfo;
        /**
         * isShop is an int rather than a boolean, and a missing key gives 0.
         */
        @JSONField(name = "isShop")
        public int isShop;
    }

    public static class RecommItem implements Serializable {
        @JSONField(name = "title")
        public String title;
        /**
         * The JSON key docSummary maps onto the field mDocSummary.
         */
        @JSONField(name = "docSummary")
        public String mDocSummary;
        @JSONField(name = "brief")
        public String brief;
        @JSONField(name = "newBrief")
        public String newBrief;
        @JSONField(name = "goodsId")
        public String goodsId;
        @JSONField(name = "goodsType")
        public String goodsType;
        @JSONField(name = "pptUrls")
        public List<String> pptUrls;
        @JSONField(name = "cover")
        public String cover;
        @JSONField(name = "collectCount")
        public int collectCount;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "downloaded")
        public int downloaded;
        /**
         * score binds to a float, while viewCount below stays a String.
         */
        @JSONField(name = "score")
        public float score;
        @JSONField(name = "viewCount")
        public String viewCount;
        @JSONField(name = "freeDoc")
        public int freeDoc;
        /**
         * From here on no field has a JSONField annotation. Primitives start at 0 or false and
         * references at null until set.
         */
        public String source;
        public String mIsNewStyle;
        public ReaderInsertTopicEntity mReaderInsertTopicEntity;
        public boolean isShowAdv;
        public long advDelay;
        public boolean isShowMoreView;
        public boolean isUbcReported;
        /**
         * Both counters are set to 0 explicitly, which matches the int default.
         */
        public int mRecommendLoadNum = 0;
        public int mRecommendItemPosition = 0;
    }

    public static class ShopInfo implements Serializable {
        @JSONField(name = "logo")
        public String logo;
        @JSONField(name = "shopId")
        public String shopId;
        @JSONField(name = "shopName")
        public String shopName;
        @JSONField(name = "shopUrl")
        public String shopUrl;
        @JSONField(name = "contentScore")
        public String contentScore;
        @JSONField(name = "goodsCount")
        public String goodsCount;
        @JSONField(name = "headimg")
        public String headimg;
        @JSONField(name = "cid")
        public String cid;
        @JSONField(name = "cname")
        public String cname;
        /**
         * level, levelLogo and verifyType are ints, so missing keys read as 0 rather than null.
         */
        @JSONField(name = "level")
        public int level;
        @JSONField(name = "levelLogo")
        public int levelLogo;
        @JSONField(name = "verifyType")
        public int verifyType;
        @JSONField(name = "introduction")
        public String introduction;
        @JSONField(name = "totalCount")
        public int totalCount;
        @JSONField(name = "followCount")
        public int followCount;
        /**
         * isFollow and isPrivateInfo are int flags, not booleans, and a missing key gives 0.
         */
        @JSONField(name = "isFollow")
        public int isFollow;
        @JSONField(name = "isPrivateInfo")
        public int isPrivateInfo;
        @JSONField(name = "uidStr")
        public String uidStr;
    }

}
