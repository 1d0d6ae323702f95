/*
 * A DBFlow BaseModel row for one note, holding its content, a time and the id, title and type of
 * its document.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class NoteHistoryDBModel extends BaseModel implements Serializable {
    public long id;

    public String docId;

    public String docTitle;

    public String docType;

    //时间
    public long time;

    public String content;
}
