/*
 * Describes the works list response for fastjson: a status part with a code and message, and a
 * data part with a total and a list of entries. Each JSONField annotation names the JSON key a
 * field is read from, so renaming a Java field keeps the mapping while changing the annotation
 * changes which key is read. Every class here is Serializable with its own fixed serialVersionUID.
 */
package com.baidu.cpnewworks.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

//转换接口返回的数据结构
public class WorksListEntity implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable after fields change; altering it makes
     * earlier serialized forms fail to deserialize.
     */
    public static final long serialVersionUID = 231969829207951113L;

    @JSONField(name = "status")
    public StatusBean status;
    @JSONField(name = "data")
    public DataBean data;

    public static class StatusBean implements Serializable {
        public static final long serialVersionUID = -8871561930081436232L;

        /**
         * code : 0
         * msg : 请求成功
         */

        @JSONField(name = "code")
        public int code;
        @JSONField(name = "msg")
        public String msg;

    }

    public static class DataBean implements Serializable {
        public static final long serialVersionUID = -4405412375092912553L;

        /**
         * Read from its own key, separately from the list, so it is not derived from the number of
         * entries received.
         */
        @JSONField(name = "total")
        public int total;
        /**
         * Stays null when the response has no list key, so callers should check it before
         * iterating.
         */
        @JSONField(name = "list")
        public List<ListEntity> list;
    }

    public static class ListEntity implements Serializable {
        public static final long serialVersionUID = 6668674553884544254L;

        @JSONField(name = "title")
        public String title;
        @JSONField(name = "md5sum")
        public String md5sum;
        @JSONField(name = "coverUrlResize")
        public String coverUrlResize;   // 图片截取封面
        @JSONField(name = "isModify")
        public int isModify;
        @JSONField(name = "size")
        public int size;
        @JSONField(name = "flag")
        public int flag;
        @JSONField(name = "ctime")
        public int ctime;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "utime")
        public int utime;
        @JSONField(name = "showDocId")
        public String showDocId;
        @JSONField(name = "ishide")
        public int ishide;
        @JSONField(name = "detailUrl")
        public String detailUrl;
        @JSONField(name = "uploadStatus")
        public int uploadStatus;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "coverIcon")
        public String coverIcon;
        @JSONField(name = "isEdit")
        public boolean isEdit;

        @JSONField(name = "isPCCompatible")
        public boolean isPCCompatible;

        @JSONField(name = "summary")
        public String summary;

        @JSONField(name = "isUsed")
        public boolean isUsed;
        @JSONField(name = "hitRisk")
        public boolean hitRisk;

        @JSONField(name = "chatId")
        public String chatId;  // 关联会话Id
        @JSONField(name = "finishedTaskNum")
        public int finishedTaskNum;

        /**
         * These two fields map from snake_case keys, unlike the camelCase keys of the other
         * fields, so the Java names differ from the JSON names.
         */
        @JSONField(name = "share_status")
        public int shareStatus;
        @JSONField(name = "share_time")
        public int shareTime;
        @JSONField(name = "shareLink")
        public String shareLink;
        @JSONField(name = "diffTime")
        public int diffTime;   // 距离创建时间天数
    }
}
