/*
 * Builds the token request body: a file_list of entries, each with a source, a scene id and a map
 * from scene key to the file name and extension to upload, plus a need_presign flag. Links back to
 * UamFileEntity objects are marked so fastjson skips them, keeping the local file objects at hand
 * in memory without sending them.
 */
package com.baidu.chengpian.sso.uam.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 申请token 请求参数
 */
public class UamGetTokenRequestEntity implements Serializable {
    public static final long serialVersionUID = 1298585387854326566L;

    @JSONField(name = "file_list")
    public List<FileEntity> fileList;

    @JSONField(name = "need_presign")
    public boolean needPreSign;

    /**
     * Never written to or read from JSON, so after parsing it stays null until code sets it.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<UamFileEntity> uamFilelist;

    public static class FileEntity implements Serializable {
        public static final long serialVersionUID = -4641088732076248138L;
        /**
         * 业务tag标识
         */
        @JSONField(name = "source")
        public String source;
        /**
         * 场景id
         */
        @JSONField(name = "scene_id")
        public int sceneId;

        /**
         * Sent as upload_scene_list; being a HashMap, its key order in the JSON output is not
         * fixed.
         */
        @JSONField(name = "upload_scene_list")
        public HashMap<String, SceneEntity> sceneMap;
    }

    public static class SceneEntity implements Serializable {
        public static final long serialVersionUID = -27619031314705958L;

        @JSONField(name = "file_name")
        public String fileName;

        @JSONField(name = "file_ext")
        public String fileExt;

        /**
         * Memory-only link from this scene entry to the local file it describes.
         */
        @JSONField(serialize = false, deserialize = false)
        public UamFileEntity uamFile;
    }
}
