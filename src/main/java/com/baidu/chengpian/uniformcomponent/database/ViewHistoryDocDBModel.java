/*
 * A DBFlow BaseModel row for a viewed document in history, holding its display data (title, type,
 * thumbnail, two PPT image URLs) along with status, source, content type, jump URL and a myDoc
 * string.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ViewHistoryDocDBModel extends BaseModel implements Serializable {

    public long id;

    public String docId;

    public long time;

    public String title;

    public String type;

    public String thumbImg;

    //是否不可访问
    public int isNotView;

    //图片url
    public String pptImgOne;

    public String pptImgTwo;

    public String statusStr;

    public String sourceStr;

    public String contentType;

    public String jumpUrl;

    public String myDoc;
}
