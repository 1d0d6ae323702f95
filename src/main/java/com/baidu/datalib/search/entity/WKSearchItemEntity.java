/*
 * Wraps one search list row as an int row type plus an untyped data object, with flags that
 * holders read to toggle spacing and to send the exposure event only once.
 */
package com.baidu.datalib.search.entity;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WKSearchItemEntity {

    @SearchItemType
    public int itemType;

    public Object data;

    public boolean showTopSpace;

    public boolean showBottomSpace;

    /**
     * The recent-item holder sets this on first bind, so rebinding a recycled row does not report
     * again.
     */
    public boolean statsReported;

    public WKSearchItemEntity(@SearchItemType int itemType, @NonNull Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchItemType {
    }

}
