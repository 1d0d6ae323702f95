/*
 * Describes one publish job: who posts it, its type, its title and content, the images, videos and
 * tags, and the job's server ids, state and error. A job can hold several PublishItemEntity items,
 * each with one local media file and its own state, step and error fields, tied back to the job by
 * publishId. The int STATE_ constants share a type with the state fields of both the job and its
 * items. The float STEP_ constants share a type with each item's step. Every class here is
 * Serializable with a fixed serialVersionUID.
 */
package com.baidu.cpcommunity.publish.entity;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishEntity implements Serializable {
    /** 普通发表 */
    public final static int TYPE_NORMAL = 0;
    /** 绘本 */
    public final static int TYPE_PICTURE_BOOK = 1;
    /** AI多图 */
    public final static int TYPE_AI_MULTI_PIC = 2;
    /** AI快讯 */
    public final static int TYPE_AI_NEWS = 3;
    public final static int TYPE_AGENT = 4;
    /** 二次元捏图 */
    public final static int TYPE_TWO_DIMENSIONAL_PINCH_PIC = 5;
    /** 二次元视频 */
    public final static int TYPE_TWO_DIMENSIONAL_VIDEO = 6;
    /** 二次元小米 */
    public final static int TYPE_TWO_DIMENSIONAL_MILLET = 7;
    public final static int TYPE_UGC_VIDEO = 8;

    public static final long serialVersionUID = -7043378260177928276L;

    /**
     * Int state codes numbered 0 to 3, the same type as the state field here and in
     * PublishItemEntity.
     */
    public final static int STATE_NOT_START = 0;
    public final static int STATE_IN_PROGRESS = 1;
    public final static int STATE_SUCCESS = 2;
    public final static int STATE_FAILED = 3;

    /**
     * Float step codes numbered 0 to 6 in the order the constant names list the stages, the same
     * type as PublishItemEntity.step.
     */
    public final static float STEP_NOT_START = 0;
    public final static float STEP_COMPRESS = 1;
    public final static float STEP_GET_BOS_TOKEN = 2;
    public final static float STEP_UPLOAD = 3;
    public final static float STEP_SUBMIT_TRANSCODE = 4;
    public final static float STEP_POLL_TRANSCODE = 5;
    public final static float STEP_WAIT_PUBLISH = 6;

    public String materialListStr;
    // 发表者nid
    public String fromNid;
    public int roleId;
    // 发表者skId
    public int skId;
    /**
     * Both flags start true, so a job that never sets them has them switched on.
     */
    public boolean isReturnPicture = true;
    public boolean isShareConfig = true;
    // 发表来源
    public String actSource = "";
    // 活动id
    public String activityId = "";
    // 发表类型：普通、绘本等
    public int type;
    public String docId;
    // 标题
    public String title;
    // 发表内容
    public String content;
    public String sourceNid;
    // 发表图片列表
    public ArrayList<Image> images;
    public ArrayList<Video> video;
    public ArrayList<Tag> tags;

    public String publishId;
    public String nid;
    public int state;

    public static class Image implements Serializable {

        public static final long serialVersionUID = -3164878079295785409L;

        public int width;
        public int height;
        public String url;
    }

    public static class Video implements Serializable {

        public static final long serialVersionUID = -6397175987997693193L;

        public int height;
        public int width;
        public String coverUrl;
        public String videoUrl;
    }

    public static class Tag implements Serializable {

        public static final long serialVersionUID = -4178461925646695561L;

        public long id;
        public String content;
    }

    public int errorCode;
    public String errorMsg;

    public List<PublishItemEntity> items;

    /**
     * One media file of the job with its own progress. It points back to its parent job through
     * publishId.
     */
    public static class PublishItemEntity implements Serializable {

        public static final long serialVersionUID = -1858565555555555555L;

        public String publishId;
        public String publishItemId;
        public CpLocalMedia localMedia;
        public int state;
        public float step;
        public int errorCode;
        public String errorMsg;
    }

}
