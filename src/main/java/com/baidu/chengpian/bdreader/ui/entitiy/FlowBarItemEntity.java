/*
 * Holds one flow bar item: an id, a title, a resource id and an isHigh flag. Neither constructor
 * sets imgUrl, and the three-argument constructor leaves isHigh false.
 */
package com.baidu.chengpian.bdreader.ui.entitiy;

import java.io.Serializable;

public class FlowBarItemEntity implements Serializable {
    public String id;
    public String title;
    public String imgUrl;
    public int resId;
    public boolean isHigh;


    public FlowBarItemEntity(String id, String title, int resId) {
        this.id = id;
        this.title = title;
        this.resId = resId;
    }

    public FlowBarItemEntity(String id, String title, int resId, boolean isHigh) {
        this.id = id;
        this.title = title;
        this.resId = resId;
        this.isHigh = isHigh;
    }

}
