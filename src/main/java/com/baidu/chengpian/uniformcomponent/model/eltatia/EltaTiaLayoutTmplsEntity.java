package com.baidu.chengpian.uniformcomponent.model.eltatia;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * layout布局管理
 */
public class EltaTiaLayoutTmplsEntity implements Serializable {
    public static final long serialVersionUID = -4820977714642327463L;

    /**
     * Reuses the EltaTiaConfigEntity shape for the "alert" layout.
     */
    @JSONField(name = "alert")
    public EltaTiaConfigEntity alert;

}
