/*
 * Callback contract that passes the clicked tag entity to its listener.
 */
package com.baidu.cpcommunity.publish.listener;

import com.baidu.cpcommunity.publish.entity.TagListEntity;

/**
 * 标签的点击监听
 */
public interface TagClickListener {

    void onTagClick(TagListEntity.TagEntity tag);

}
