/*
 * One audio or video entry parsed by fastjson from mostly snake_case keys. It adds a client-side
 * checkbox flag that the server never sends.
 */
package com.baidu.datalib.list.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 音视频详情
 */
public class MediaItemEntity implements Serializable {

    @JSONField(name = "all_play_count")
    public Integer allPlayCount;
    /**
     * Both prices arrive as strings and are kept unparsed.
     */
    @JSONField(name = "na_current_price")
    public String naCurrentPrice;
    @JSONField(name = "na_ori_price")
    public String naOriPrice;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "router")
    public String router;
    @JSONField(name = "thumb_img")
    public String thumbImg;
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "courseHstrId")
    public String courseHstrId;
    @JSONField(name = "media_type")
    public String mediaType;
    /**
     * Boxed like allPlayCount, so it is null when the key is missing; unboxing it then throws.
     */
    @JSONField(name = "video_durations")
    public Integer videoDurations;
    /**
     * Primitive, unlike the neighbouring counts, so it reads 0 when absent.
     */
    @JSONField(name = "video_counts")
    public int videoCounts;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "title")
    public String title;
    // 代表当前checkbox的状态，非服务端字段
    public boolean isChecked = false;

}
