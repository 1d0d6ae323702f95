/*
 * Describes a status-change event as an action name plus a fastjson JSONObject of parameters. The
 * constants name the actions for liking, following, deleting and adding community posts.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * @description 信息bean
 */
public class CommonStatusChangeEntity implements Serializable {
    public static final long serialVersionUID = 3523822529173631813L;
    public static final String ACTION_TYPE_COMMUNITY_POST_PRAISE = "CPCommunityContentDidChangeDetailLikeNotification"; //点赞、取消点赞
    public static final String ACTION_TYPE_COMMUNITY_POST_FOLLOW = "CPCommunityContentFollowTypeChangeNotification"; //关注、取消关注
    public static final String ACTION_TYPE_COMMUNITY_POST_DELETE = "CPCommunityContentDidDeleteDetailNotification"; //删除帖子
    public static final String ACTION_TYPE_COMMUNITY_POST_ADD = "CPCommunityRevisionPublishNotification"; //新增帖子返回

    /**
     * This is meant to hold one of the ACTION_TYPE constants, but the constructor accepts any
     * string without checking it.
     */
    public String action;
    public JSONObject params;

    public CommonStatusChangeEntity(String action, JSONObject params) {
        this.action = action;
        this.params = params;
    }
}
