/*
 * Holds the purchase state of a recording gift pack, with fastjson filling each field from its
 * JSONField key.
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *
 * @describe：录制礼包购买信息
 * 
 */
public class RecordPackPurChaseInfoEntity implements Serializable {
    public static final long serialVersionUID = -7868797543551224882L;

    @JSONField(name = "activityId")
    public String activityId;
    @JSONField(name = "channel")
    public String channel;
    /**
     * A missing key leaves isOpen false and status 0.
     */
    @JSONField(name = "isOpen")
    public boolean isOpen;
    @JSONField(name = "status")
    public int status;

}
