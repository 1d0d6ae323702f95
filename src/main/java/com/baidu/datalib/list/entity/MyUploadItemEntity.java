/*
 * One row of the user's upload list as parsed by fastjson. Document and wrapper statuses are kept
 * as separate strings, and upload file details are nested under extUploadInfo.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * "我的上传"列表条目
 */
public class MyUploadItemEntity implements Serializable {

    @JSONField(name = "create_time")
    public String mCreateTime;
    @JSONField(name = "doc_id")
    public String mDocId;
    @JSONField(name = "doc_status")
    public String mDocStatus; // 文档状态
    @JSONField(name = "main_status")
    public String mMainStatus; // 外壳状态
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "thumbUrl")
    public String mThumbUrl;
    /**
     * Typed as an inner, non-static class, so each ExtUploadInfo carries a reference to an
     * enclosing MyUploadItemEntity.
     */
    @JSONField(name = "extUploadInfo")
    public ExtUploadInfo mUploadInfo;

    /**
     * Needs an outer instance to be constructed because it is not static.
     */
    public class ExtUploadInfo implements Serializable {
        @JSONField(name = "filename")
        public String mFilename;
        @JSONField(name = "file_tmp_path")
        public String mFileTmpPath;
        /**
         * The file size arrives as a string, not a number.
         */
        @JSONField(name = "file_size")
        public String mFileSize;
        @JSONField(name = "identifier")
        public String mIdentifier;
        @JSONField(name = "file_ext")
        public String mFileExt;
    }

}
