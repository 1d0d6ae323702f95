/*
 * Describes one template in a list response, as public fields filled by fastjson: ids, display
 * text, cover and preview media, author details in UserInfo, and routing strings. isVideo holds
 * the only logic, treating an item as video when its preview field holds a network URL.
 */
package com.baidu.cp.tab.creative.entity;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ValdeNorListItemEntity implements Serializable {
    public static final long serialVersionUID = -6679178305683578884L;

    /**
     * Integer ids such as tplId, skId, id and loraId read 0 when absent.
     */
    @JSONField(name = "tplId")
    public int tplId;

    @JSONField(name = "skId")
    public int skId;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "cover")
    public String cover;

    @JSONField(name = "descInfo")
    public String descInfo;

    @JSONField(name = "tagType")
    public List<String> tagType;

    @JSONField(name = "userInfo")
    public UserInfo userInfo;

    @JSONField(name = "coverRatio")
    public String coverRatio;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "loraId")
    public int loraId;

    @JSONField(name = "jumpUrl")
    public String jumpUrl;

    @JSONField(name = "isTop")
    public boolean isTop;

    @JSONField(name = "preview")
    public String preview;

    @JSONField(name = "tplHotNum")
    public String tplHotNum;

    @JSONField(name = "makeSameRoute")
    public String makeSameRoute;

    @JSONField(name = "tplDetailRoute")
    public String tplDetailRoute;

    @JSONField(name = "tplCategory")
    public int tplCategory;

    public boolean isVideo() {
        return preview != null && !TextUtils.isEmpty(preview) && URLUtil.isNetworkUrl(preview);
    }

    public static class UserInfo implements Serializable {
        public static final long serialVersionUID = -7209633567227689934L;

        @JSONField(name = "nickName")
        public String nickName;

        @JSONField(name = "showUid")
        public String showUid;
        @JSONField(name = "icon")
        public String icon;
    }
}
