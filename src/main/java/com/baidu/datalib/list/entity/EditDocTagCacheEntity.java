/*
 * Wraps a list of EditDocEntity.EditDocTagInfo in a Serializable holder; Java serialization of it
 * succeeds only if the list and its elements are serializable at runtime.
 */
package com.baidu.datalib.list.entity;

import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;

import java.io.Serializable;
import java.util.List;

public class EditDocTagCacheEntity implements Serializable {
    public List<EditDocEntity.EditDocTagInfo> list;

    public EditDocTagCacheEntity(List<EditDocEntity.EditDocTagInfo> list) {
        this.list = list;
    }

    public List<EditDocEntity.EditDocTagInfo> getList() {
        return list;
    }

    public void setList(List<EditDocEntity.EditDocTagInfo> list) {
        this.list = list;
    }
}
