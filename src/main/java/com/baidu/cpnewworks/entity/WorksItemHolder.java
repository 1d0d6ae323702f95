/*
 * Wraps one works list entry with its position index and an optional tag child, so the entry and
 * its place can travel together.
 */
package com.baidu.cpnewworks.entity;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;

/**
 * @description 作品实体封装
 */
public class WorksItemHolder {
    public int index;
    public WorksListEntity.ListEntity worksEntity;
    /**
     * Not set by the constructor, so it stays null until setTagChild is called.
     */
    public NewMyWorksTagEntity.TagChildEntity tagChild;

    public WorksItemHolder(int index, @Nullable WorksListEntity.ListEntity worksEntity) {
        this.index = index;
        this.worksEntity = worksEntity;
    }

    /**
     * Returns the entry typed as Object, so callers must cast it back to ListEntity, and it may be
     * null because the constructor accepts null.
     */
    public Object getWorksEntity() {
        return worksEntity;
    }

    public int getIndex() {
        return index;
    }

    public void setTagChild(NewMyWorksTagEntity.TagChildEntity tagChild) {
        this.tagChild = tagChild;
    }
}
