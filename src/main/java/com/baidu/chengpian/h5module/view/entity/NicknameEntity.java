/*
 * Serializable holder for a single nickname string, which fastjson maps from the JSON key
 * "nickname".
 */
package com.baidu.chengpian.h5module.view.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class NicknameEntity implements Serializable {

    public static final long serialVersionUID = -2695692067796198622L;
    @JSONField(name = "nickname")
    public String nickname;
}
