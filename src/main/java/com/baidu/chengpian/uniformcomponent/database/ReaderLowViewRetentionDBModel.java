/*
 * A DBFlow BaseModel row that keeps, for one user uid, date and docId, the total reading time and
 * the document's title; the date is a long.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ReaderLowViewRetentionDBModel extends BaseModel implements Serializable {
    public long id;

    //用户 uid
    public String uid;

    //日期
    public long date;


    // 业务 id
    public String docId;

    //阅读总时间
    public long readingTime;

    //标题
    public String title;

}
