/*
 * Shared status block for these replies: an integer "code" and a "msg" string, filled in by
 * fastjson.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StatusEntity implements Serializable {
    public static final long serialVersionUID = 770997008995987905L;

    @JSONField(name = "code")
    public int mCode;

    @JSONField(name = "msg")
    public String mMsg;
}
