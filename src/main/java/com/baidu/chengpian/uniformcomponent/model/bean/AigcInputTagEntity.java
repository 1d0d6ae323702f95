/*
 * Holds a tag record parsed from JSON: string status, fatherIdx, componentId and type fields at
 * the top level, plus a nested tagInfo object with an id and a name. Unlike the other entities
 * here, status is a plain string.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AigcInputTagEntity implements Serializable {
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "fatherIdx")
    public String fatherIdx;
    @JSONField(name = "componentId")
    public String componentId;
    @JSONField(name = "tagInfo")
    public TagInfoBean tagInfo;
    @JSONField(name = "type")
    public String type;

    public static class TagInfoBean implements Serializable {

        @JSONField(name = "id")
        public String id;
        @JSONField(name = "name")
        public String name;

    }


}
