/*
 * Plain data holders that fastjson fills from a JSON response: a status block with a code and a
 * message, and a data block with a title and a list of menu items. Each menu item carries display
 * text, an icon URL, an action, a badge, a badge count and a route URL. The JSONField names bind
 * each field to its JSON key, so renaming a Java field does not change which key it reads.
 */
package com.baidu.wkcircle.tools.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AigcToolEntity implements Serializable {

    public static final long serialVersionUID = -4184560709026853850L;


    @JSONField(name = "status")
    public Status mStatus;

    @JSONField(name = "data")
    public Data mData;


    public static class Data implements Serializable {

        public static final long serialVersionUID = 5647719684233505044L;


        @JSONField(name = "title")
        public String mTitle;


        @JSONField(name = "menuList")
        public List<AigcToolItemEntity> mMenuList;

    }


    public static class AigcToolItemEntity implements Serializable {

        public static final long serialVersionUID = -1398285308748263232L;


        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "iconUrl")
        public String mIconUrl;

        @JSONField(name = "action")
        public String mAction;

        @JSONField(name = "badge")
        public String mBadge;

        /**
         * Parsed as an int, so a response without a badgeTimes key leaves it at 0.
         */
        @JSONField(name = "badgeTimes")
        public int mBadgeTimes;

        @JSONField(name = "routeUrl")
        public String mRouteUrl;

    }


    public static class Status implements Serializable {

        public static final long serialVersionUID = -4810698914079084107L;

        @JSONField(name = "code")
        public int mCode;

        @JSONField(name = "msg")
        public String mMsg;

    }


}
