/*
 * Maps a JSON menu response through fastjson onto a status with code and message and a data
 * object. The data object's menuList holds menus, and each menu has its own itemList of entries.
 * SelectData is bound to no key and records a chosen parent and child by name, prompt text, image
 * type source, position, type and index.
 */
package com.baidu.chengpian.newscanmodule.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class CameraMenuListBean implements Serializable {
    /**
     * status and data are sibling keys of the root object, so a single parse fills both.
     */
    @JSONField(name = "status")
    public StatusEntity status;
    @JSONField(name = "data")
    public Data data;

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    /**
     * Every int field starts at -1 rather than 0, so an untouched instance can be told apart from
     * one that points at index 0.
     */
    public static class SelectData implements Serializable {
        public String parentName;
        public String childName;
        public String parentPromptText;
        public String childPromptText;
        public String imgTypeSource;
        public int parentPosition  = -1;
        public int childPosition = -1;
        public int parentType = -1;
        public int childIndex = -1;
    }

    public static class Data implements Serializable {

        @JSONField(name = "menuList")
        public ArrayList<CameraMenuBean> menuList;

        /**
         * Each menu holds its display strings, a select flag read from the "select" key and its
         * own itemList of entries.
         */
        public static class CameraMenuBean implements Serializable {
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "select")
            public boolean select;
            @JSONField(name = "msg")
            public String msg;
            @JSONField(name = "cropTips")
            public String cropTips;
            @JSONField(name = "promptText")
            public String promptText;
            @JSONField(name = "itemList")
            public ArrayList<CameraMenuItemBean> itemList;

            public static class CameraMenuItemBean implements Serializable {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "name")
                public String name;
                @JSONField(name = "tips")
                public String tips;
                @JSONField(name = "promptText")
                public String promptText;
                @JSONField(name = "select")
                public boolean select;

                public int parentType = -1;//无此属性表示不属于二级页面的tab类型

                public String parentPromptText;

                @JSONField(name = "showTagType")
                public String showTagType;
                @JSONField(name = "icon")
                public String icon;
                @JSONField(name = "cropTips")
                public String cropTips;
                public String parentName;
                public boolean isSelected;

                @JSONField(name = "index")
                public int index;//按module区分的tab类型
            }
        }
    }
}
