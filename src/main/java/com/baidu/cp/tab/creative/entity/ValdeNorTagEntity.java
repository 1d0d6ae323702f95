package com.baidu.cp.tab.creative.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * This is the element type of ValdeNorConfigEntity.Data.tagList. A missing id key parses
 * as 0.
 */
public class ValdeNorTagEntity implements Serializable {
    public static final long serialVersionUID = -8650733499473926325L;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "tagKey")
    public String tagKey;

    @JSONField(name = "tagName")
    public String tagName;
}
