/*
 * Holds one reply under a top-level comment, mapped from JSON by fastjson through each @JSONField
 * key. Most flags arrive as strings, while isAuthor, isPostUser and likeCount are typed, and
 * isReplyUped turns the string like flag into a boolean.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 主评下回复实体类
 */
public class CommunityReplyEntity implements Serializable {
    public static final long serialVersionUID = 4989324112076565539L;

    // 评论id
    @JSONField(name = "reply_id")
    public String replyId;
    // 父评论id
    @JSONField(name = "parent_id")
    public String parentId;
    // 主题id
    @JSONField(name = "thread_id")
    public String threadId;
    // 用户id
    @JSONField(name = "user_id")
    public String userId;
    // 用户昵称
    @JSONField(name = "uname")
    public String uname;
    // 用户头像地址
    @JSONField(name = "avatar")
    public String avatar;
    // 回复内容
    @JSONField(name = "content")
    public String content;
    // 回复的创建时间
    @JSONField(name = "create_time")
    public String createTime;
    // 评论类型
    @JSONField(name = "type")
    public String type;
    // 点赞数量
    @JSONField(name = "like_count")
    public int likeCount;
    // 是否点赞 0代表未点赞，1代表已点赞
    @JSONField(name = "is_uped")
    public String isUped;
    // 是否是自己的评论
    @JSONField(name = "is_self")
    public String isSelf;
    // 记录是否是作者，true表示是作者，false表示非作者
    @JSONField(name = "is_author")
    public Boolean isAuthor;
    /**
     * This is a primitive boolean, so a missing "_bjh_is_author" key leaves it false, whereas the
     * boxed isAuthor stays null.
     */
    @JSONField(name = "_bjh_is_author")
    public boolean isPostUser;
    // 被回复用户的昵称
    @JSONField(name = "reply_to_uname")
    public String replyToUname;
    // 所属区域
    @JSONField(name = "area")
    public String area;
    // 评论数
    @JSONField(name = "comment_count")
    public String commentCount;
    // 单图评论返回参数
    @JSONField(name = "image_list")
    public CommunityCommentImageEntity image;
    /**
     * Read from the "avatarFrame" object, and left null when the response has no such key.
     */
    @JSONField(name = "avatarFrame")
    public AvatarFrameInfo avatarFrame;
    @JSONField(name = "picUrlList")
    public List<String> picUrlList;

    public static class AvatarFrameInfo implements Serializable {
        public static final long serialVersionUID = 5854376494765280229L;
        @JSONField(name = "hasFrame")
        public boolean hasFrame;
        @JSONField(name = "imageUrl")
        public String imageUrl;
    }

    /**
     * 是否点赞
     *
     * @return isUped 为 "1" 时返回 true
     */
    public boolean isReplyUped() {
        // Comparing from the literal side returns false for a null isUped without throwing. Only
        // the exact string "1" counts, so "0", "true" or an empty value all give false.
        return "1".equals(isUped);
    }
}
