package com.baidu.chengpian.uniformcomponent.model;

/**
 * The relation between the signed-in user and another user, as the follow buttons show it.
 */
public enum FollowState {
    UN_FOLLOW,
    NEED_FOLLOW_BACK,
    SELF_FOLLOW,
    MUTUAL_FOLLOW,
    SPECIAL_FOLLOW,
    MUTUAL_SPECIAL_FOLLOW
}
