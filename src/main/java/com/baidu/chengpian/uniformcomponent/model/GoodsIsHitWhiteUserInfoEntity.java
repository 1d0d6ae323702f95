/*
 * Maps a JSON object with one boolean "isHit" key, which defaults to false when absent.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GoodsIsHitWhiteUserInfoEntity implements Serializable {
    public static final long serialVersionUID = 7027613193973250628L;
    @JSONField(name = "isHit")
    public boolean isHit;

}
