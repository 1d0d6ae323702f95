/*
 * Models a JSON reply for push options: fastjson maps the "data" object to a list of categories,
 * each with its own list of options, and "status" to a code and a message. The nested classes are
 * Serializable with fixed serialVersionUIDs, so the whole tree can be stored or passed in
 * serialized form. PushSelectionEntity stands apart, since it has no JSON names and is not
 * Serializable.
 */
package com.baidu.wkcircle.push.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class IndividualizedPushEntity implements Serializable {
    public static final long serialVersionUID = -7919998354798700326L;

    @JSONField(name = "data")
    public DataEntity data;
    @JSONField(name = "status")
    public StatusEntity status;

    public static class DataEntity implements Serializable {
        public static final long serialVersionUID = -1916152488344445569L;
        @JSONField(name = "list")
        public List<PushCateItemEntity> mCateEntities;
    }

    public static class StatusEntity implements Serializable {

        public static final long serialVersionUID = -3837602733834429172L;

        @JSONField(name = "code")
        public Integer code;

        @JSONField(name = "msg")
        public String msg;
    }

    public static class PushCateItemEntity implements Serializable {
        public static final long serialVersionUID = -8453138078204438623L;

        @JSONField(name = "cateId")
        public int mCateId;
        @JSONField(name = "cateName")
        public String mCateName;
        @JSONField(name = "opts")
        public List<PushSubCateItemEntity> mOptions;
    }

    public static class PushSubCateItemEntity implements Serializable {

        public static final long serialVersionUID = -364197634440309380L;

        @JSONField(name = "optId")
        public int mOptId;

        @JSONField(name = "optName")
        public String mOptName;
    }

    public static class PushSelectionEntity {
        public int kind;
        public String label;
        public int position;
        public boolean checked;
        public PushSubCateItemEntity item;
    }


}
