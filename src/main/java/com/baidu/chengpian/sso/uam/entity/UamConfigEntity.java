/*
 * Holds the settings for submitting uploaded files: the submit address, the scene tag, id and
 * source, extra custom parameters as a JSON object, and whether presigned addresses are wanted.
 */
package com.baidu.chengpian.sso.uam.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 文件提交配置信息
 */
public class UamConfigEntity implements Serializable {
    public static final long serialVersionUID = -2747822963070363096L;
    /**
     * 提交地址
     */
    public String submitUrl;
    /**
     * 业务场景tag
     */
    public String sceneTag;
    /**
     * 业务场景id
     */
    public int sceneId;
    /**
     * 业务来源
     */
    public String source;
    /**
     * 业务自定义参数
     */
    public JSONObject submitParams;

    public boolean needPreSign;
}
