/*
 * Holds the share details of a post as strings bound by fastjson: title, content, icon, share
 * text, share URL and a mini-program path.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public  class CommunityPostShareInfoEntity implements Serializable {

    public static final long serialVersionUID = -7525873890156242824L;

    /**
     * title : 这是分享标题
     * content : 这是分析内容
     * share_text : 分享文案
     */

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "icon")
    public String icon;
    /**
     * The JSON keys share_text and share_url are in snake case, unlike miniProgramPath.
     */
    @JSONField(name = "share_text")
    public String shareText;
    @JSONField(name = "share_url")
    public String shareUrl;

    @JSONField(name = "miniProgramPath")
    public String miniProgramPath;

}
