/*
 * Holds a tplHotNum string read from JSON together with an integer id, both public fields set by
 * fastjson.
 */
package com.baidu.cp.tab.creative.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TplHotNumEntity implements Serializable {
    public static final long serialVersionUID = -8901821905868573858L;

    @JSONField(name = "tplHotNum")
    public String tplHotNum;

    public int id;
}
