/*
 * Maps one page of a user's community list together with the user's counts, follow status and
 * manager flag, so a single response carries both the profile figures and the item list.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import java.io.Serializable;
import java.util.List;

public class CommunityUserForumListEntity implements Serializable {

    public static final long serialVersionUID = 8203651802848087904L;
    /**
     * 话题总数
     */
    @JSONField(name = "total")
    public Integer total;
    /**
     * 关注量 1，万
     */
    @JSONField(name = "followCount")
    public String followCount;
    /**
     * 粉丝量 1，万
     */
    @JSONField(name = "fansCount")
    public String fansCount;
    /**
     * 互动量	1万
     */
    @JSONField(name = "interactionCount")
    public String interactionCount;
    /**
     * 是否管理员
     */
    @JSONField(name = "isManager")
    public Boolean isManager;
    /**
     * 关注状态 0:未关注 1:关注 2:互粉
     */
    @JSONField(name = "followStatus")
    public Integer followStatus;

    /**
     * Uses the same nested counts type as the forum info entity, and stays null when the key is
     * absent.
     */
    @JSONField(name = "interactionInfo")
    public CommunityUserInteractionInfoEntity interactionInfo;

    /**
     * 圈子列表
     */
    @JSONField(name = "list")
    public List<CommunityMixItemEntity> list;


}
