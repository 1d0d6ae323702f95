/*
 * A serializable record of one download that holds its id, status, title, target file path, icon,
 * file type, downloaded size, a deleted marker and an update time; status, type and the deleted
 * marker are ints.
 */
package com.baidu.chengpian.uniformcomponent.database;

import java.io.Serializable;

public class DownloadInfoDBModel implements Serializable {
    public long mId;
    public String mWkId;//下载的id
    public int mStatus; //下载的状态
    public String mTitle;//标题
    public String mDescFile;//下载文件的路径
    public String mIconPath;
    public int mDescType;//下载文件的类型
    public int mDownloadedSize;//下载文件的大小
    public int mIsDeleted; //是否被删除
    public long mUpdateDate;
    public int mExtfield2;
}
