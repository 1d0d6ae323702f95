/*
 * A DBFlow BaseModel row for a document saved to the local collection, holding its id, the time it
 * was added, title, type and thumbnail.
 */
package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class DocLocalCollectionDBModel extends BaseModel implements Serializable {
    public long id;

    //业务 id
    public String docId;

    // 添加到收藏时间
    public long time;

    //标题
    public String title;

    // 类型
    public String type;

    // 缩略图
    public String thumbImg;

    /**
     * Stored as an int rather than a boolean; this class sets no value for it.
     */
    public int isNotView;
}
