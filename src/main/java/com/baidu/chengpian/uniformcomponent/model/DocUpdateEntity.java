/*
 * Maps a JSON object with one "showDocId" key onto a Serializable holder.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DocUpdateEntity implements Serializable {

    public static final long serialVersionUID = -8812803124740007345L;
    @JSONField(name = "showDocId")
    public String showDocId;
}
