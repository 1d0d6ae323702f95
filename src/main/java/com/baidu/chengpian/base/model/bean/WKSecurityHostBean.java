/*
 * Holds two string lists that fastjson fills from the hostlist and commonPlayWhiteList keys;
 * either stays null when its key is missing.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class WKSecurityHostBean implements Serializable {
    public static final long serialVersionUID = 7328027512642481374L;

    @JSONField(name = "hostlist")
    public List<String> mHostList;

    @JSONField(name = "commonPlayWhiteList")
    public List<String> mCommonPlayWhiteList;
}
