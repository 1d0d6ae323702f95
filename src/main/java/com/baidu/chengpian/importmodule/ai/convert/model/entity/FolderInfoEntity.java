/*
 * Describes one folder row: a type code taken from the constants, a title, an optional subtitle
 * and count, an optional folder id and a limited-free flag. The adapter compares type by value to
 * pick the icon and to find the row whose count it fills in.
 */
package com.baidu.chengpian.importmodule.ai.convert.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 主要是用来标记文件夹的数据结构
 */
public class FolderInfoEntity implements Serializable {

    /**
     * Plain int codes compared with ==; in the adapter only LOCAL_FILE changes the icon.
     */
    public static final int FOLDER_TYPE_RECENT_EDIT = 0;
    public static final int FOLDER_TYPE_MY_DOWNLOAD = 1;
    public static final int FOLDER_TYPE_MY_UPLOAD = 2;
    public static final int FOLDER_TYPE_MY_COLLECT = 3;
    public static final int FOLDER_TYPE_RECENT_BROWSE = 4;
    public static final int FOLDER_TYPE_MY_BOUGHT = 5;
    public static final int FOLDER_TYPE_LOCAL_FILE = 6;
    public static final int FOLDER_TYPE_SELF_DEFINE = 7;

    public String folderId;

    public String title;

    public int type;

    /**
     * Set only together with subtitle by the adapter's count update; rows display the subtitle,
     * not this number.
     */
    public int num;

    public String subtitle;

    public boolean isLimitedFree;

    /**
     * Leaves subtitle null, so the row hides its count line until the adapter's count update fills
     * it in.
     */
    public FolderInfoEntity(int type, @NonNull String title) {
        this.type = type;
        this.title = title;
    }

    public FolderInfoEntity(int type, String title, String subtitle, String folderId) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.folderId = folderId;
    }
}
