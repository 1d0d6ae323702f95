/*
 * Holds list items hidden behind a "see more" control, plus whether they may be expanded.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多数据
 */
public class HideItemEntity implements Serializable {

    public boolean canExpand;
    public List<DataLibItemEntity> list;


    /**
     * Starts not expandable, with an empty list that is never null.
     */
    public HideItemEntity() {
        canExpand = false;
        list = new ArrayList<DataLibItemEntity>();
    }
}
