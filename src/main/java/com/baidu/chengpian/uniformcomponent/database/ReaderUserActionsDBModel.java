/*
 * A DBFlow BaseModel row for one user uid and date, holding a show count and int flags for
 * sending, exporting, collecting and downloading.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ReaderUserActionsDBModel extends BaseModel implements Serializable {
    public long id;

    //用户 uid
    public String uid;

    //日期
    public long date;

    //展示次数
    public int showTimes;

    //是否发送
    public int isSend;

    //是否导出
    public int isExport;

    //是否收藏
    public int isCollection;

    //是否下载
    public int isDownload;

    /**
     * An int flag like the ones above; this class gives it no value.
     */
    public int isViewDataLib;
}
