/*
 * Records, for one page type and tab index, whether that tab's data is empty. The constructor sets
 * all three public fields.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;

/**
 * 条目数据状态实体
 *
 */
public class ItemDataStatusEntity implements Serializable {

    public String pageType;
    public int tabIndex;
    public boolean isEmpty;

    public ItemDataStatusEntity(String pageType, int tabIndex, boolean isEmpty) {
        this.pageType = pageType;
        this.tabIndex = tabIndex;
        this.isEmpty = isEmpty;
    }
}
