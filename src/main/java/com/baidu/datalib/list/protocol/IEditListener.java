/*
 * Callback interface for the data-list edit screen; every method has an empty default body, so
 * implementers override only the events they need.
 */
package com.baidu.datalib.list.protocol;

import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;

import java.util.List;

/**
 *
 * 数据列表编辑界面相关的监听
 *
 */
public interface IEditListener {


    default void onDocEditAutoSendClick(DocItemEntity docItemEntity) {

    }

    default void onSelected(SelectedItemEntity selectedItem) {

    }

    /**
     * 自动缓存用户划选数据
     */
    default void onSaveCacheDocEditList(List<DataLibItemEntity> dataLibEditCacheSelected) {
    }
}
