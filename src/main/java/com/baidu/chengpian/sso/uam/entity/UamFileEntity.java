/*
 * Tracks one file through the upload flow: its local path, name, extension and MD5 identifier, the
 * submit configuration, a numeric status and the submit server's response text. The upload task
 * and the uploader handle are marked so fastjson neither writes nor reads them, so only plain data
 * survives serialization.
 */
package com.baidu.chengpian.sso.uam.entity;

import bosupload.BosUploader;
import app.placeholder.PlainRunnable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UamFileEntity implements Serializable {

    public static final long serialVersionUID = 952126840885465446L;

    /**
     * Status values 0 to 7 follow the flow in order: init, get token, upload, submit, extended
     * submit, then success, failure and cancel as outcomes.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_GET_TOKEN = 1;
    public static final int STATUS_UPLOAD = 2;
    public static final int STATUS_SUBMIT = 3;
    public static final int STATUS_SUBMIT_EXT = 4;
    public static final int STATUS_SUCCESS = 5;
    public static final int STATUS_FAILURE = 6;
    public static final int STATUS_CANCEL = 7;

    /* 文件列表*/
    public List<UamFileEntity> fileList;
    /* 本地文件路径*/
    public String filePath;
    /* 后缀名*/
    public String fileExt;
    /* 文件名*/
    public String fileName;
    /* 文件Md5*/
    public String identifier;
    /* 提交地址配置信息*/
    public UamConfigEntity uamConfig;
    /*当前状态*/
    public int status;
    /* 上传控制器*/
    @JSONField(serialize = false, deserialize = false)
    public PlainRunnable uploadTask;
    /**
     * oss上传handler
     */
    @JSONField(serialize = false, deserialize = false)
    public BosUploader ossHandler;
    /**
     * 提交服务器返回的内容
     */
    public String submitResponse;
}
