/*
 * Models one VIP task as fastjson parses it: id, name, description and tips, progress as
 * currentStep out of totalStep, a numeric status, and a nested reward.
 */
package com.baidu.chengpian.uniformcomponent.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VipTaskEntity implements Serializable {

    @JSONField(name = "taskId")
    public int taskId;

    @JSONField(name = "taskName")
    public String taskName;

    @JSONField(name = "taskDesc")
    public String taskDesc;

    @JSONField(name = "taskTips")
    public String taskTips;

    /**
     * Nothing here keeps currentStep within totalStep or totalStep above zero. A caller computing
     * progress, such as 2 of 5 giving 40%, must guard against a zero totalStep.
     */
    @JSONField(name = "totalStep")
    public int totalStep;

    @JSONField(name = "currentStep")
    public int currentStep;

    @JSONField(name = "taskStatus")
    public int taskStatus;

    @JSONField(name = "taskReward")
    public TaskRewardBean taskReward;

    /**
     * Holds the reward kind, its display name and the amount, such as rewardNum 3.
     */
    public static class TaskRewardBean implements Serializable{

        @JSONField(name = "rewardType")
        public int rewardType;

        @JSONField(name = "rewardName")
        public String rewardName;

        @JSONField(name = "rewardNum")
        public int rewardNum;
    }

}
