/*
 * Binds the reply for a holiday card: a status block and a data block holding the card title,
 * background image, text color, jump links, a school folder and a list of tabs. Each tab names its
 * type and carries HolidayDocItem entries, while the school folder carries SchoolDocItem entries,
 * so the card data holds two document lists of different shapes. All classes are Serializable, but
 * only SchoolBean and SchoolDocItem pin their serialVersionUID.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 假期卡的实体类
 */
public class SyleNiaEntity implements Serializable {
    /**
     * status code 。"code": 0表示成功。 "msg": "succ"、"查询失败，请重试!"(失败)
     */
    @JSONField(name = "status")
    public StatusBean status;
    /**
     * 主体data
     */
    @JSONField(name = "data")
    public DataBean data;

    //美化TAB下面展示的内容 说明是哪个tab的数据

    public final static String TAB_TYPE_PPT = "ppt";

    /**
     * Compare these against HolidayTabsEntity.tabType with equals; the match is case-sensitive.
     */
    public final static String TAB_TYPE_WORD = "word";

    public final static String TAB_TYPE_BLESSING = "blessing";

    /**
     * 发现tab
     */
    public static class HolidayTabsEntity implements Serializable {
        /**
         * ppt blessing word media
         */
        @JSONField(name = "tabType")
        public String tabType;
        /**
         * tab的title
         */
        @JSONField(name = "title")
        public String title;
        /**
         * tab下展示的图文数据
         */
        @JSONField(name = "docItems")
        public ArrayList<HolidayDocItem> docItems;

        /**
         * Bound from jumpURL, spelled with an upper-case URL, so the key differs from the field
         * name.
         */
        @JSONField(name = "jumpURL")
        public String jumpUrl;

    }

    public static class HolidayDocItem implements Serializable {
        /**
         * 图
         */
        @JSONField(name = "imgUrl")
        public String imgUrl;

        @JSONField(name = "desc")
        public String desc;

        /**
         * doc id
         */
        @JSONField(name = "docId")
        public String docId;

        /**
         * 文档标题
         */
        @JSONField(name = "docTitle")
        public String docTitle;

        /**
         * An int here, while SchoolDocItem.docType is a String, so code handling the two item
         * kinds cannot share type checks unchanged.
         */
        @JSONField(name = "docType")
        public int docType;
    }

    /**
     * content bean
     */
    public static class DataBean implements Serializable {
        /**
         * 学校实体类
         */
        @JSONField(name = "school")
        public SchoolBean mSchool;
        /**
         * tab列表
         */
        @JSONField(name = "tabs")
        public ArrayList<HolidayTabsEntity> tabs;

        /**
         * 底部背景图
         */
        @JSONField(name = "backImgUrl")
        public String backImgUrl;

        /**
         * 卡内文字颜色
         */
        @JSONField(name = "cardFontColor")
        public String cardFontColor;

        /**
         * 卡底部进入专题
         */
        @JSONField(name = "listJumpURL")
        public String listJumpURL;

        /**
         * title
         */
        @JSONField(name = "name")
        public String name;

        /**
         * Distinct from listJumpURL; either one stays null when its key is absent.
         */
        @JSONField(name = "topicJumpURL")
        public String topicJumpURL;
    }

    public static class StatusBean implements Serializable {
        /**
         * Integer, so code is null rather than 0 when the reply omits it; unboxing a missing code
         * throws NullPointerException.
         */
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;
    }

    /**
     * 用来表示学校folder
     */
    public static class SchoolBean implements Serializable {
        /**
         * Changing this value makes earlier serialized SchoolBean data fail to deserialize.
         * SyleNiaEntity itself declares none, so its default UID shifts whenever its fields
         * change.
         */
        public static final long serialVersionUID = 4485103965526516587L;
        /**
         * school tab list
         */
        @JSONField(name = "docList")
        public ArrayList<SchoolDocItem> schoolDocItems;

        /**
         * 右上角学校 说明文字
         */
        @JSONField(name = "folderTitle")
        public String folderTitle;

        /**
         * 右侧小图
         */
        @JSONField(name = "thumbUrl")
        public String thumbUrl;

        public boolean mFromPageMain;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }

    public static class SchoolDocItem implements Serializable {

        /**
         * Kept fixed so that SchoolDocItem lists serialized earlier still deserialize.
         */
        public static final long serialVersionUID = 5885840818713375922L;
        /**
         * 图
         */
        @JSONField(name = "imgUrl")
        public String imgUrl;

        /**
         * doc id
         */
        @JSONField(name = "docId")
        public String docId;
        /**
         * 文档标题
         */
        @JSONField(name = "docTitle")
        public String docTitle;
        /**
         * 文档类型
         */
        @JSONField(name = "docType")
        public String docType;

        public boolean isMore;
    }
}
