/*
 * Holds one job entry and its child jobs as parsed by fastjson, with JSONField mapping the keys
 * job_id, job_name, job_fullname and child_job onto the fields. Instances are Serializable, so the
 * nested child type must be Serializable too.
 */
package com.baidu.chengpian.usercenter.userjobselect.model.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 职位列表
 */
public class JobSelectEntity implements Serializable {

    /**
     * 职位ID
     */
    @JSONField(name = "job_id")
    public String jobId;

    /**
     * 职位名称
     */
    @JSONField(name = "job_name")
    public String jobName;

    /**
     * 职位全称
     */
    @JSONField(name = "job_fullname")
    public String jobFullName;

    /**
     * 子级职位列表
     */
    @JSONField(name = "child_job")
    public List<ChildJobSelectEntity> list;

    /**
     * Child entries use the same three keys but carry no child list of their own, so the parsed
     * tree is two levels deep; JobSelectGrid reads these children to build its rows.
     */
    public static class ChildJobSelectEntity implements Serializable{
        /**
         * 子级职位ID
         */
        @JSONField(name = "job_id")
        public String jobId;

        /**
         * 子级职位名称
         */
        @JSONField(name = "job_name")
        public String jobName;
        
        /**
         * 子级职位全称
         */
        @JSONField(name = "job_fullname")
        public String jobFullName;

    }

}
