/*
 * Holds the tags list from a save-tag response. It reuses TagListEntity.TagEntity, so both
 * responses share one tag shape.
 */
package com.baidu.cpcommunity.publish.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SaveTagEntity implements Serializable {

    public static final long serialVersionUID = -6726458441809990086L;

    /**
     * 返回的标签列表
     */
    @JSONField(name = "tags")
    public List<TagListEntity.TagEntity> tags;
}
