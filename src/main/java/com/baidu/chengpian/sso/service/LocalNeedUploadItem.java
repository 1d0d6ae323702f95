/*
 * Describes one local file queued for upload, serialized by fastjson under snake_case keys. The
 * constructor copies the caller's file details, sets fixed starting status strings and derives
 * mIdentifier from the file's MD5 hash.
 */
package com.baidu.chengpian.sso.service;

import com.alibaba.fastjson.annotation.JSONField;

import component.toolkit.utils.encrypt.MD5;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class LocalNeedUploadItem implements Serializable {
    @JSONField(name = "filename")
    public String mFilename;
    @JSONField(name = "file_size")
    public String mFileSize;
    @JSONField(name = "file_ext")
    public String mFileExt;
    @JSONField(name = "file_tmp_path")
    public String mFileTmpPath;
    @JSONField(name = "isNeedUploadToBos")
    public Boolean mIsNeedUploadToBos;
    @JSONField(name = "doc_status")
    public String mDocStatus;
    @JSONField(name = "main_status")
    public String mMainStatus;
    @JSONField(name = "identifier")
    public String mIdentifier;

    public LocalNeedUploadItem(String filename, String fileSize,
            String fileExt, String filePath, Boolean isNeedUploadToBos) {
        mFilename = filename;
        mFileSize = fileSize;
        mFileExt = fileExt;
        mFileTmpPath = filePath;
        mIsNeedUploadToBos = isNeedUploadToBos;
        // Every new item starts with these two fixed strings, whatever the arguments are.
        mDocStatus = "2";
        mMainStatus = "0";
        // If building the File or hashing it throws, the exception is only printed and mIdentifier
        // stays null; the item is still created with all other fields set.
        try {
            mIdentifier = MD5.getFileMD5String(new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
