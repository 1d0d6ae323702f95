/*
 * A DBFlow BaseModel row for a document in floating history, holding display data such as title,
 * type, score, page count, view count, a thumbnail and two more PPT thumbnails.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class FloatingDocHistoryDBModel extends BaseModel implements Serializable {
    public long id;

    public String docId;

    public long time;

    public String title;

    public String type;

    public int pageNum;

    public float score;

    public String ext;

    public String thumbImg;

    public String pptThumbImgOne;

    public String pptThumbImgTwo;

    public int viewCount;
}
