/*
 * Holds one flag that fastjson fills from the JSON key "isHit"; Serializable so it can travel in
 * Intents.
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 商品白名单用户信息
 */
public class GoodsIsHitWhiteUserInfoEntity implements Serializable {

    public static final long serialVersionUID = 7027613193973250628L;

    @JSONField(name = "isHit")
    public boolean isHit;
}
