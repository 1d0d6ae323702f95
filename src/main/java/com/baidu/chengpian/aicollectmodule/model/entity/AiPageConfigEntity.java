/*
 * Serializable record for one tool entry on the AI page, filled by fastjson from the JSON keys
 * named in each JSONField annotation.
 */
package com.baidu.chengpian.aicollectmodule.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AiPageConfigEntity implements Serializable {

    public static final int UN_ADD = 0;
    // 选择状态
    public static final int SELECTED = 1;
    // 已添加状态
    public static final int ADDED = 2;

    @JSONField(name = "ai_id")
    public String aiId;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "version")
    public String version;
    @JSONField(name = "image_url")
    public String imageUrl;
    @JSONField(name = "route_url")
    public String routeUrl;
    @JSONField(name = "table_image_url")
    public String tableImageUrl;
    @JSONField(name = "is_show_red_point")
    public boolean isShowRedPoint;

    /**
     * Not annotated, so fastjson maps it only by its own field name; it starts at 0.
     */
    public int isHasShortCut = 0;
}
