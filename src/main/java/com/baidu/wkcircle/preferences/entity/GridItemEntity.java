/*
 * Holds one grid cell's display data and checked state as mutable public fields.
 */
package com.baidu.wkcircle.preferences.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridItemEntity {
    public long itemId;
    public String subtitle;
    public String title;
    public String iconUrl;
    public boolean isEnabled;
    public boolean checked;
    public int sortOrder;
    @GridItemViewType
    public int viewType;

    /**
     * Source retention drops this annotation at compile time, and it declares no constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GridItemViewType {

    }

    /**
     * Only the id and title are set, so the other fields start at Java defaults: false, 0 or null.
     */
    public GridItemEntity(long itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public GridItemEntity(long itemId, String title, @GridItemViewType int viewType) {
        this(itemId, title);
        this.viewType = viewType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
