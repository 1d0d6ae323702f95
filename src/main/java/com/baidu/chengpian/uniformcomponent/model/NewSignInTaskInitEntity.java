/*
 * Holds the response that starts the task-for-reward flow. Fastjson binds "data" to a list of
 * tasks and "status" to a code and a message. Each task keeps its name, id and reward number as
 * strings, exactly as received.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 做任务领奖励 进入任务流程 实体类
 */
public class NewSignInTaskInitEntity implements Serializable {
    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {
        @JSONField(name = "taskList")
        public List<TaskEntity> mTaskEntities;

        public static class TaskEntity implements Serializable {
            @JSONField(name = "taskName")
            public String mTaskName;

            @JSONField(name = "taskId")
            public String mTaskId;

            @JSONField(name = "rewardNum")
            public String mRewardNum;
        }
    }

    public static class StatusEntity implements Serializable{
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

}
