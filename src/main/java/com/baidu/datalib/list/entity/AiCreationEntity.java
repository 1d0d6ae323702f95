/*
 * Holds one list item parsed by fastjson, mapping the jumpUrl, title and createTime keys onto
 * public fields.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AiCreationEntity implements Serializable {

    @JSONField(name = "jumpUrl")
    public String jumpUrl;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "createTime")
    public String createTime;

}
