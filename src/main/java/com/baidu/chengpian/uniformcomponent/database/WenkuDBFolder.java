/*
 * Plain serializable record for one folder. The constructor starts each instance as a private,
 * empty folder whose own id and parent id are both "-1" until a caller fills the public fields.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

import config.FolderConfig;

/**
 * 文库DB文件夹
 */


public class WenkuDBFolder implements Serializable {
    public long mId;
    public String mFolderPath;
    public String mFolderName;
    public String mFolderId;
    public int mState;
    public long mCreateTime;
    public long mModifyTime;
    public long mSyncTime;
    public String mPFolderId;
    public int mFolderNum;
    public int mDocNum;
    public int mFolderSource;
    public String uid;


    /**
     * ROOT is neither final nor a literal: it copies FolderConfig.ROOT_NAME when the class loads,
     * and any code can reassign it later.
     */
    public static String        ROOT                = FolderConfig.ROOT_NAME;
    public static final String  ROOT_ID             = "0";
    public static final String  INVALID_FOLDER_ID   = "-1";
    public static final String  IMOPRT_ID           = "99999";

    public static final int SOURCE_PRIVATE = 0;//个人文件夹
    public static final int SOURCE_PUBLIC = 2;//公共文件夹

    public WenkuDBFolder() {
        mFolderPath = "";
        // Because both ids start at "-1", a folder that has not been filled in never matches
        // ROOT_ID "0".
        mFolderId = INVALID_FOLDER_ID;
        mState = 1;
        mPFolderId = INVALID_FOLDER_ID;
        mFolderNum = 0;
        mDocNum = 0;
        mFolderSource = SOURCE_PRIVATE;
        mCreateTime = 0;
    }
}
