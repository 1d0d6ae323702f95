/*
 * Holds a single flag mapped from the JSON switch key, stored as mSwitch because switch is a Java
 * keyword.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CpCommercialConfigEntity implements Serializable {
    public static final long serialVersionUID = 8368997959443129448L;

    @JSONField(name = "switch")
    public boolean mSwitch;
}
