/*
 * Holds one circle suggestion entry parsed by fastjson: its id, name, description and cover, all
 * as Strings.
 */
package com.baidu.chengpian.h5module.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 圈子联想词
 */
public class CircleSugInfoBean {

    @JSONField(name ="circleId")
    public String circleId;

    @JSONField(name ="name")
    public String name;

    @JSONField(name ="desc")
    public String desc;

    @JSONField(name ="cover")
    public String cover;
}
