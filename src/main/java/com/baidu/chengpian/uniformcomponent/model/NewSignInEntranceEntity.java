/*
 * Holds the response for a sign-in task entrance, where fastjson fills a data object and a status
 * object from the "data" and "status" keys. The data object carries one task block plus a push
 * flag kept as a string. The task block carries display texts and several integer bean counts.
 * None of these classes declare serialVersionUID, so Java serialization computes one from each
 * class's shape.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 新签到流程 任务管理入口 接口数据 实体类
 */
public class NewSignInEntranceEntity implements Serializable {

    @JSONField(name = "data")
    public DataEntity mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class DataEntity implements Serializable {

        @JSONField(name = "task")
        public TaskEntity mTaskEntranceEntity;

        @JSONField(name = "isOpenSignInPush")
        public String mSignInPushIsOpen;

        public static class TaskEntity implements Serializable {

            @JSONField(name = "taskImg")
            public String mTaskImg;

            @JSONField(name = "taskTitle")
            public String mTaskTitle;

            @JSONField(name = "taskText")
            public String mTaskText;

            @JSONField(name = "taskBtnText")
            public String mTaskBtnText;

            @JSONField(name = "taskStatus")
            public int mTaskStatus;

            @JSONField(name = "taskGotBean")
            public int mTaskGotBean;

            @JSONField(name = "taskFinBean")
            public int mTaskFinBean;

            @JSONField(name = "taskSignBean")
            public int mTaskSignBean;

            @JSONField(name = "openPushBeans")
            public int mOpenPushBeans;
        }
    }

    public static class StatusEntity implements Serializable {
        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }
}
