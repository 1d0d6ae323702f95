/*
 * A DBFlow BaseModel row for feedback on one document; size, pagenum and useful are held as
 * strings, and only id and showtime are longs.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class BookFeedbackDBModel extends BaseModel implements Serializable {
    public long id;

    public String docId;

    public String size;

    public String extName;

    public String pagenum;

    public long showtime;

    public String title;

    public String useful;
}
