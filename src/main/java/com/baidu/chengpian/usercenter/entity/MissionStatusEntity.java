/*
 * Maps the fastjson-parsed mission status response: a status code and message, plus a data block
 * with the user's ticket counts and three task groups. Each group is a TaskListBean that pairs a
 * type name with a list of TaskIdBean entries. Each entry may carry a nested IconListBean with a
 * sign-in status. The JSON keys are snake_case and reach the camelCase fields only through their
 * @JSONField names, so renaming a field is safe but changing a name string is not.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MissionStatusEntity {

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean {
        /**
         * code : 0
         * msg :
         */

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;
    }

    public static class DataBean {
        /**
         * user_ticket : 3
         * unclaimed_ticket : 789
         * errstr :
         */

        @JSONField(name = "user_ticket")
        public int userTicket;
        /**
         * The timed, daily and newbie groups share TaskListBean; a group whose key is absent stays
         * null.
         */
        @JSONField(name = "user_timed_task")
        public TaskListBean userTimedTask;
        @JSONField(name = "user_daily_task")
        public TaskListBean userDailyTask;
        @JSONField(name = "user_newbie_task")
        public TaskListBean userNewbieTask;

        /**
         * Starts at 0, so a response without unclaimed_ticket reads as zero unclaimed tickets.
         */
        @JSONField(name = "unclaimed_ticket")
        public int unclaimedTicket = 0;
        @JSONField(name = "errstr")
        public String errstr;

        public static class TaskListBean {
            /**
             * task_type_name : 限时任务
             */

            @JSONField(name = "task_type_name")
            public String taskTypeName;
            /**
             * This list is null, not empty, when task_id_list is missing.
             */
            @JSONField(name = "task_id_list")
            public List<TaskIdBean> taskIdList;
        }

        public static class TaskIdBean {
            /**
             * task_id : timed_1
             * task_name : 限时阅读
             * task_uticket : 1
             * task_content : 今日完成阅读30分钟以上即可获得墨水币
             * app_ver_scope :
             * today_upload_status : 2
             * collect_ticket : 2
             * icon_status : 0
             * icon_list : {"signin_status":0}
             * continuous_signin_days : 1
             */

            @JSONField(name = "task_id")
            public String taskId;
            @JSONField(name = "task_name")
            public String taskName;
            @JSONField(name = "icon_url")
            public String iconUrl;
            @JSONField(name = "task_uticket")
            public int taskUticket;
            @JSONField(name = "task_content")
            public String taskContent;
            @JSONField(name = "app_ver_scope")
            public String appVerScope;
            @JSONField(name = "today_upload_status")
            public int todayUploadStatus;
            /**
             * collect_ticket and icon_status start at 0, so entries without these keys read as 0.
             */
            @JSONField(name = "collect_ticket")
            public int collectTicket = 0;
            @JSONField(name = "icon_status")
            public int iconStatus = 0;
            @JSONField(name = "icon_list")
            public IconListBean iconList;
            /**
             * Both day counts are kept as strings even though the sample shows a number such as 1,
             * so they must be parsed before any arithmetic.
             */
            @JSONField(name = "continuous_signin_days")
            public String continuousSigninDays;
            @JSONField(name = "continue_days")
            public String continueDays;

            public static class IconListBean {
                /**
                 * signin_status : 0
                 */

                @JSONField(name = "signin_status")
                public int signinStatus;
            }
        }
    }
}
