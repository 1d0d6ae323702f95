/*
 * Mutable record for one list row: an int item type plus one field per kind of row content, from
 * time tag text to an AI creation entry.
 */
package com.baidu.datalib.list.entity;

import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

public class DataLibItemEntity {
    public int itemType;
    public String timeTag;
    public MediaItemEntity mediaItem;
    public DocItemEntity docItem;
    // 隐藏
    public HideItemEntity hideItem;
    public VipCardInfo.DataEntity vipCard;
    public RecommendResponse.Data recommendData;
    public AiCreationEntity aiCreation;
}
