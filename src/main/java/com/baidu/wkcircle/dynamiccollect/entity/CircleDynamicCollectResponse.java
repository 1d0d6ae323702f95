/*
 * Describes the JSON shape of a response listing circle posts, which fastjson maps onto public
 * m-prefixed fields through the @JSONField names. The top level holds a Status (message and code)
 * and a data block. The data block carries the list of posts and a paging flag. Each post combines
 * its own texts and counters, the circle it belongs to, its author and an attached content item,
 * with most flags sent as 0/1 ints rather than booleans. Every class is Serializable with a fixed
 * serialVersionUID, so its serialized form stays stable while the fields are unchanged.
 */
package com.baidu.wkcircle.dynamiccollect.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子关联的综合帖子
 */
public class CircleDynamicCollectResponse implements Serializable {
    /**
     * Fixed ids like this one, repeated on each nested class, keep Java serialization compatible
     * between builds while the field set stays the same.
     */
    public static final long serialVersionUID = 2412336391923118463L;

    /**
     * msg 接口状态信息
     * code 接口码
     */
    @JSONField(name = "status")
    public Status mStatus;

    /**
     * Result header of the response. It is filled from the "status" key independently of the data
     * block.
     */
    public static class Status implements Serializable{
        public static final long serialVersionUID = -4114620265734225459L;
        /**
         * msg 接口状态信息
         */
        @JSONField(name = "msg")
        public String mMsg;
        /**
         * code 接口码
         */
        @JSONField(name = "code")
        public int mCode;
    }

    /**
     * Page of results. The adapter's addItems takes a list of the element type held here.
     */
    public static class CircleDynamicCollectData implements Serializable {
        public static final long serialVersionUID = -7480765750145269307L;

        /**
         * If the "list" key is missing this stays null, because fastjson leaves unset fields at
         * their defaults.
         */
        @JSONField(name = "list")
        public List<CircleDynamicCollect> mList;

        /**
         * 是否有这多帖子
         */
        @JSONField(name = "hasmore")
        public boolean mHasMore;
    }

    /**
     * One post as shown in a single list row. CollectDynamicAdapter reads mSummary, mCircleId,
     * mDynamicId and mIsInCircle from it directly, and passes the whole object to the row widgets.
     */
    public static class CircleDynamicCollect implements Serializable{
        public static final long serialVersionUID = 2377483703630494597L;
        /**
         * 帖子内容数据文档列表
         */
        @JSONField(name = "docList")
        public List<Doc> mDocList;
        /**
         * 帖子id
         */
        @JSONField(name = "dynamicId")
        public String mDynamicId;
        /**
         * 是否是队长 1: 是 0: 否
         */
        @JSONField(name = "isFailarmy")
        public int mIsFailarmy;
        /**
         * 是否加入圈子 1: 是 0: 否
         */
        @JSONField(name = "isInCircle")
        public int mIsInCircle;
        /**
         * 圈子头像
         */
        @JSONField(name = "circleHeadicon")
        public String mCircleHeadicon;
        /**
         * 圈子id
         */
        @JSONField(name = "circleId")
        public String mCircleId;
        /**
         * 圈子名称
         */
        @JSONField(name = "circleName")
        public String mCircleName;
        /**
         * Summary text of the circle, filled from circleSummary next to the circle's name and
         * icon.
         */
        @JSONField(name = "circleSummary")
        public String mCircleSummary;
        /**
         * 帖子标题
         */
        @JSONField(name = "title")
        public String mTitle;
        /**
         * 文件数量
         */
        @JSONField(name = "docPage")
        public int mDocPage;
        /**
         * 评论数
         */
        @JSONField(name = "replyCnt")
        public String mReplyCnt;
        /**
         * 状态 0: 未支持 1: 已支持
         */
        @JSONField(name = "status")
        public int mStatus;
        /**
         * 点赞数
         */
        @JSONField(name = "zanCnt")
        public int mZanCnt;
        /**
         * 更新时间
         */
        @JSONField(name = "update_time")
        public String mUpdateTime;
        /**
         * 创建时间
         */
        @JSONField(name = "create_time")
        public String mCreateTime;
        /**
         * 用户id
         */
        @JSONField(name = "uid")
        public String mUid;
        /**
         * 0: 正常用户 1: 圈子队长
         */
        @JSONField(name = "type")
        public int mType;
        /**
         * Avatar string filled from the avatar key, stored alongside the author's uid and uname.
         */
        @JSONField(name = "avatar")
        public String mAvatar;
        /**
         * 是否有点赞 1: 是
         */
        @JSONField(name = "isZan")
        public int mIsZan;
        /**
         * 内容简介 审核通过后展示
         */
        @JSONField(name = "summary")
        public String mSummary;
        /**
         * 分享链接
         */
        @JSONField(name = "shareUrl")
        public String mShareUrl;
        /**
         * 用户昵称
         */
        @JSONField(name = "uname")
        public String mUname;
        /**
         * 文档类型 1: 文档 2: 视频
         */
        @JSONField(name = "docType")
        public int mDocType;
        /**
         * Title of the attached content item, paired with mContentId and mContentType.
         */
        @JSONField(name = "contentTitle")
        public String mContentTitle;
        /**
         * Video length as an int; it stays 0 when the key is absent, as with every int field here.
         */
        @JSONField(name = "videoDuration")
        public int mVideoDuration;
        /**
         * 内容cover
         */
        @JSONField(name = "contentCover")
        public String mContentCover;
        /**
         * 内容id
         */
        @JSONField(name = "contentId")
        public String mContentId;
        /**
         * 类型
         *
         * 0: 文档 1:视频 2:课程 3: 讲座 4:习题集  5:导学
         */
        @JSONField(name = "contentType")
        public int mContentType;
        /**
         * 子评论数
         */
        @JSONField(name = "childCount")
        public int mChildCount;

    }

    /**
     * Entry of mDocList. Its type codes follow mDocType (1 document, 2 video), not mContentType,
     * which uses 0 for document and 1 for video.
     */
    public static class Doc implements Serializable {

        public static final long serialVersionUID = -4829512141997260493L;
        /**
         * 标题
         */
        @JSONField(name = "title")
        public String mTitle;


        /**
         * 1.文档 2:视频
         */
        @JSONField(name = "type")
        public int mType;
    }

    /**
     * Body of the response, declared after the nested types. It stays null when the JSON has no
     * "data" key.
     */
    @JSONField(name = "data")
    public CircleDynamicCollectData mData;

}
