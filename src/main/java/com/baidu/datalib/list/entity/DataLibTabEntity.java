/*
 * Pairs a page type with a tab type, both passed to the only constructor and kept in public
 * mutable fields.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;

public class DataLibTabEntity implements Serializable {

    public DataLibTabEntity(String pageType, String tabType) {
        this.pageType = pageType;
        this.tabType = tabType;
    }

    public String pageType;

    public String tabType;
}
