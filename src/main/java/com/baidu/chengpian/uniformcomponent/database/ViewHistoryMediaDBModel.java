package com.baidu.chengpian.uniformcomponent.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * 单集视频浏览历史model
 */


public class ViewHistoryMediaDBModel extends BaseModel implements Serializable {

    /** ID */
    public long id;
    /** 子集ID */
    public String itemId;
    /** 子集标题 */
    public String title;
    /** 类型 */
    public int mediaType;
    /** 下载源 */
    public String sourceUrl;
    /** 缩略图 */
    public String thumbImg;
    /** 查看时间 */
    public long time;
    /** 影片集数 */
    public int mediaCount;
}
