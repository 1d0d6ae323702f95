/*
 * Carries a single url string, which fastjson binds from the JSON key url.
 */
package com.baidu.cpcommunity.common.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityImageProcessEntity implements Serializable {
    public static final long serialVersionUID = 6790103995050963632L;
    @JSONField(name = "url")
    public String url;



}
