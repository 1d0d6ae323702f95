/*
 * Builds the submit request body: a file_list where each entry pairs a scene id with an xid. The
 * authorization entry each one came from is kept alongside in memory but left out of the JSON.
 */
package com.baidu.chengpian.sso.uam.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 提交请求参数
 */
public class UamSubmitRequestEntity implements Serializable {
    public static final long serialVersionUID = -5197072273952168625L;

    @JSONField(name = "file_list")
    public List<FileEntity> fileList;

    public static class FileEntity implements Serializable {
        public static final long serialVersionUID = -5426471894322935984L;
        /**
         * 业务场景id
         */
        @JSONField(name = "scene_id")
        public int sceneId;


        /**
         * xid
         */
        @JSONField(name = "xid")
        public String xid;


        /**
         * Skipped by fastjson in both directions, so it is null on any parsed instance.
         */
        @JSONField(serialize = false, deserialize = false)
        public UamGetTokenResponseEntity.AuthEntity authEntity;
    }
}
