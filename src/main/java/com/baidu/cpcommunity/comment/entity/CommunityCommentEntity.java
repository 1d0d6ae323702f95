/*
 * Holds one comment row. Fastjson fills the annotated server fields, while unannotated fields such
 * as itemType, the post* fields and the statistics flags carry display and reporting state. The
 * static constants give the int values for row style, comment type, entry area and cover state.
 * Server replies arrive in replyList, and localReplyList and isReplyListOver hold the reply list
 * kept on the device.
 */
package com.baidu.cpcommunity.comment.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemActTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityRecInfoTagEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;

import java.io.Serializable;
import java.util.List;

public class CommunityCommentEntity implements Serializable {

    public static final long serialVersionUID = 2003963310492693031L;
    /** 列表项样式类型。 */
    public static final int VIEW_TYPE_COMMENT_LIST = 0;// 评论列表
    public static final int VIEW_TYPE_POST_DETAIL = 1;//帖子详情
    /**
     * The style values are not contiguous: 2 is unused here and the dialog variant is 11, so a
     * switch on itemType must list it explicitly.
     */
    public static final int VIEW_TYPE_POST_DETAIL_DIALOG = 11;
    public static final int VIEW_TYPE_COVER_PAGE = 3;//状态页，如空、错误或加载中
    public static final int VIEW_TYPE_IMAGE = 4;

    /** 评论类型。 */
    public static final int COM_TYPE_DIRECT_COMMENT = 1; // 直接评论
    public static final int COM_TYPE_CIRCLE_COMMENT = 2; // 圈子评论
    public static final int COM_TYPE_COMMENT_REPLY = 3; // 回复
    public static final int COM_TYPE_DANMAKU_REPLY = 4; // 弹幕回复
    public static final int COM_TYPE_CIRCLE_COMMENT_REPLY = 5; // 圈子评论回复

    /** 评论入口区域。 */
    public static final int COM_AREA_CENTER_INPUT_BAR = 1; // 中间栏评论输入框
    public static final int COM_AREA_REC_COMMENT = 2; // 热门评论
    public static final int COM_AREA_BOTTOM_INPUT_BAR = 3; // 底部工具栏评论输入框
    public static final int COM_AREA_BOTTOM_COMMENT_BTN = 4; // 底部工具栏评论按钮

    public static final int COVER_TYPE_EMPTY = 0;
    public static final int COVER_TYPE_ERROR = 1;
    public static final int COVER_TYPE_LOADING = 2;

    /** 样式类型，取值见 VIEW_TYPE_* */
    public int itemType;

    /**
     * area and type arrive as strings while the COM_AREA_* and COM_TYPE_* constants are ints, so
     * any comparison between them needs a conversion.
     */
    @JSONField(name = "area")
    public String area;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "portrait")
    public String portrait;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "user_id")
    public String userId;

    @JSONField(name = "author_uped")
    public String authorUped;

    @JSONField(name = "nid")
    public String nid;

    @JSONField(name = "uname")
    public String uname;

    @JSONField(name = "content")
    public String content;

    @JSONField(name = "create_time")
    public String createTime;

    @JSONField(name = "reply_id")
    public String replyId;

    @JSONField(name = "thread_id")
    public String threadId;

    @JSONField(name = "reply_list")
    public List<CommunityReplyEntity> replyList;

    /**
     * An int, so a missing key leaves 0; dislikeCount below is a string instead.
     */
    @JSONField(name = "like_count")
    public int likeCount;

    @JSONField(name = "reply_count")
    public int replyCount;

    @JSONField(name = "is_uped")
    public String isUped;

    @JSONField(name = "sourceNid")
    public String sourceNid;

    @JSONField(name = "dislike_count")
    public String dislikeCount;

    @JSONField(name = "avatarFrame")
    public AvatarFrameInfo avatarFrame;

    @JSONField(name = "ui_type")
    public int uiType;

    //评论图片属性
    @JSONField(name = "image_list")
    public CommunityCommentImageEntity image;

    /**
     * images and picUrlList are separate keys from image_list, which is read as one object rather
     * than a list.
     */
    @JSONField(name = "images")
    public List<CommunityImageEntity> images;

    @JSONField(name = "picUrlList")
    public List<String> picUrlList;

    /** 是否已上报亮单展示。 */
    public boolean hasStatisticsLiangdanShow;

    /**
     * Starts false like the other statistics flags and has no JSON annotation.
     */
    public boolean hasStatistics10449;

    /** 是否已上报吐槽墙展示。 */
    public boolean hasStatisticsPainWallShow;

    /**
     * Filled from "_bjh_is_author", a key separate from "is_author", which fills isAuthor.
     */
    @JSONField(name = "_bjh_is_author")
    public boolean isPostUser;

    public String postTitle; //帖子标题

    public String postContent; //帖子内容

    public String postAuthorName; //帖子作者

    public String postAuthorAvatar; //帖子作者头像

    public String postAuthorId; // 帖子发布者的用户ID

    public String postPublishAt; // 发布时间

    public String postCreateTime; // 帖子创建时间

    //帖子标签列表
    public List<CommunityTagV2Entity> postTags;

    public List<CommunityMixItemEntity.ContentLinkItem> postContentLinksList; //帖子内容中的链接列表

    public List<String> reportedPostContentHighlightKeys; // 帖子正文中已上报过的高亮关键词，防重复上报

    @JSONField(name = "roleId")
    public int roleId;

    @JSONField(name = "skillId")
    public int skillId;

    @JSONField(name = "skillIcon")
    public String skillIcon;

    @JSONField(name = "skillName")
    public String skillName;

    @JSONField(name = "skillRouter")
    public String skillRouter;

    /**
     * isLoadedMore, commentCount and startNo have no JSON annotation and start at false and 0.
     */
    public boolean isLoadedMore;

    public int commentCount;

    public int startNo;

    @JSONField(name = "recInfo")
    public CommunityRecInfoTagEntity recInfo;

    @JSONField(name = "reply_to_uname")
    public String replyToUname;

    @JSONField(name = "actTagInfo")
    public List<CommunityMixItemActTagEntity> actTagInfo;

    /**
     * liangdanInfo and painWallInfo have no annotation, so they stay null unless set in code or a
     * JSON key matches the field name.
     */
    public CommunityMixItemEntity.LiangdanInfo liangdanInfo;

    public CommunityMixItemEntity.PainWallInfo painWallInfo;

    /**
     * A string flag, unlike the Boolean isAuthor below.
     */
    @JSONField(name = "is_self")
    public String isSelf;

    /**
     * A boxed Boolean, so a missing key leaves null rather than false.
     */
    @JSONField(name = "is_author")
    public Boolean isAuthor;

    public int coverType;

    //本地回复列表
    public List<CommunityReplyEntity> localReplyList;

    //是否到达列表底部
    public boolean isReplyListOver = true;

    /**
     * Leaves every field at its declared default, which for isReplyListOver is true.
     */
    public CommunityCommentEntity() {

    }

    public boolean isCommentUped() {
        // Only the exact string "1" counts as liked; null, "0" or "true" give false.
        return "1".equals(isUped);
    }

    /**
     * Nested fastjson bean holding a has-frame flag and the frame image address.
     */
    public static class AvatarFrameInfo implements Serializable {

        public static final long serialVersionUID = 8899304009489413416L;

        @JSONField(name = "hasFrame")
        public boolean hasFrame; // 是否有头像框，false无头像框，true有头像框

        @JSONField(name = "imageUrl")
        public String imageUrl; // 头像边框地址
    }
}
