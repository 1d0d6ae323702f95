package com.baidu.chengpian.uniformcomponent.model;

/**
 * The relation between the signed-in user and another user, as the follow buttons show it.
 */
public enum FollowState {
    UN_FOLLOW("关注"),
    NEED_FOLLOW_BACK("回关"),
    SELF_FOLLOW("已关注"),
    MUTUAL_FOLLOW("互相关注"),
    SPECIAL_FOLLOW("特别关注"),
    MUTUAL_SPECIAL_FOLLOW("互相特别关注");

    private final String btnText;

    FollowState(String btnText) {
        this.btnText = btnText;
    }

    /** The text the follow button shows in this state. */
    public String getBtnText() {
        return btnText;
    }
}
