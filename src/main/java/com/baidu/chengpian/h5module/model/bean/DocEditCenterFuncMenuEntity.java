/*
 * Gson model for a menu response: a status block with log id, message and code, and a data block
 * holding a list of named menus, each with a list of prompt entries. Prompt entries carry display
 * text, a thumbnail, an action with params, and several flags. The key names come from
 * SerializedName, so they only take effect when this tree is parsed with Gson.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocEditCenterFuncMenuEntity {

    @SerializedName("status")
    public StatusBean status;
    @SerializedName("data")
    public DataBean data;

    public static class StatusBean {

        @SerializedName("sLogid")
        public String sLogid;
        @SerializedName("msg")
        public String msg;
        /**
         * Boxed Integer, so a missing code stays null rather than 0.
         */
        @SerializedName("code")
        public Integer code;
    }

    public static class DataBean {
        @SerializedName("menuList")
        public List<MenuListBean> menuList;

        public static class MenuListBean {

            @SerializedName("name")
            public String name;
            @SerializedName("promptList")
            public List<PromptListBean> promptList;

            public static class PromptListBean {

                @SerializedName("subTitle")
                public String subTitle;
                @SerializedName("promptTxt1")
                public String promptTxt1;
                @SerializedName("promptTxt2")
                public String promptTxt2;
                @SerializedName("promptGuide")
                public String promptGuide;
                @SerializedName("params")
                public String params;
                @SerializedName("action")
                public String action;
                @SerializedName("id")
                public Integer id;
                /**
                 * Primitive, unlike the boxed id, type and index, so a missing key reads as 0.
                 */
                @SerializedName("intent")
                public int intent;
                @SerializedName("isImageGeneration")
                public boolean isImageGeneration;
                @SerializedName("type")
                public Integer type;
                @SerializedName("promptThumbUrl")
                public String promptThumbUrl;
                @SerializedName("isAllReqStra")
                public boolean isAllReqStra;
                /**
                 * Without SerializedName, Gson maps this field by its own name; when the response
                 * lacks that key it stays false.
                 */
                public boolean hasExposed;
                @SerializedName("index")
                public Integer index;
                @SerializedName("title")
                public String title;
            }
        }
    }
}
