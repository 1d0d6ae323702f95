/*
 * One flattened row of the AI creation list that AICreationPresenter.buildItems builds. It is
 * either a section header, with itemType 2 plus title and showDivider, or a tool row, with
 * itemType 1 plus itemData.
 */
package com.baidu.wkcircle.creation.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AICreationItemEntity {
    public int itemType;
    public String title;
    public boolean showDivider;
    public AICreationEntity.ItemDataBean itemData;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AICreationItemType {
    }
}
