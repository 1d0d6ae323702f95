/*
 * Holds a single-flag response parsed by fastjson; isHit stays false when the key is absent.
 */
package com.baidu.cp.tab.redesigned.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ObriTecIsWhiteUserEntity implements Serializable {
    public static final long serialVersionUID = 5454284461486378525L;
    @JSONField(name = "isHit")
    public boolean isHit;
}
