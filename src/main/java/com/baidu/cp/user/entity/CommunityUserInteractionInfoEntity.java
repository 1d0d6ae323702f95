/*
 * Maps a user's post, same and like counts from JSON as strings, and is nested in both the forum
 * info and forum list entities; a missing key leaves its field null.
 */
package com.baidu.cp.user.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CommunityUserInteractionInfoEntity implements Serializable {

    public static final long serialVersionUID = 5461953651156494596L;
    /**
     * 帖子量	1，万
     */
    @JSONField(name = "postCount")
    public String postCount;

    /**
     * 1，万
     */
    @JSONField(name = "sameCount")
    public String sameCount;
    /**
     * 1，万
     */
    @JSONField(name = "likeCount")
    public String likeCount;

}
