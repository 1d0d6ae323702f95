/*
 * Bundles the request direction, page name and tab for a status change. The constructor sets all
 * three public fields.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;

/**
 * 状态改变实体，用于需要在请求时把相应的状态改变条目清除
 */
public class StatusChangeEntity implements Serializable {

    public boolean isPositive; // 是否是正向请求状态
    public String pageType; // 当前页面名
    public String tabType; // 当前tab


    public StatusChangeEntity(boolean isPositive, String pageType, String tabType) {
        this.isPositive = isPositive;
        this.pageType = pageType;
        this.tabType = tabType;
    }

}
