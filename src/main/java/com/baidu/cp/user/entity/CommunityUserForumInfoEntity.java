/*
 * Maps a user's community counts and follow status from JSON; fastjson fills each public field
 * from the key in its annotation, and the counts stay strings, so nothing here adds them up.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityUserForumInfoEntity implements Serializable {


    public static final long serialVersionUID = -7188123185872418676L;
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
     * 互动量 1，万
     */
    @JSONField(name = "interactionCount")
    public String interactionCount;

    /**
     * 关注状态(0:未关注，1:已关注，2:互粉)
     */
    @JSONField(name = "followStatus")
    public Integer followStatus;

    /**
     * Left null when the payload has no interactionInfo key.
     */
    @JSONField(name = "interactionInfo")
    public CommunityUserInteractionInfoEntity interactionInfo;


}
