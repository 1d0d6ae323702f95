/*
 * Carries one url string read from the "url" key; null when that key is missing.
 */
package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class EltaTiaEventEntity implements Serializable {

    public static final long serialVersionUID = -7336865858007166097L;

    @JSONField(name = "url")
    public String url;
}
