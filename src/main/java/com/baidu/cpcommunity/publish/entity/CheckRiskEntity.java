/*
 * Holds the boolean riskRes result, which fastjson fills from the riskRes key of a JSON response.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CheckRiskEntity implements Serializable {
    public static final long serialVersionUID = 1792693458144438439L;

    @JSONField(name = "riskRes")
    public boolean riskRes;
}
