/*
 * Wraps a list of DataLibItemEntity in a Serializable holder; the constructor stores the given
 * list reference without copying it.
 */
package com.baidu.datalib.list.entity;

import java.io.Serializable;
import java.util.List;

public class EditDocCacheEntity implements Serializable {
    public List<DataLibItemEntity> list;

    public EditDocCacheEntity(List<DataLibItemEntity> list) {
        this.list = list;
    }

    public List<DataLibItemEntity> getList() {
        return list;
    }

    public void setList(List<DataLibItemEntity> list) {
        this.list = list;
    }
}
