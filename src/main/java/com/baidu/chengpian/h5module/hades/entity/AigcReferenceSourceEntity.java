/*
 * Stores the quoted-document list from a reference-tracing response. Fastjson fills each entry
 * with a document id and a document title.
 */
package com.baidu.chengpian.h5module.hades.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 用于 aigc 引用文档溯源接口返回数据存储
 */
@SuppressWarnings("all")
public class AigcReferenceSourceEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances stay readable across builds as long as
     * this value is not changed.
     */
    public static final long serialVersionUID = 7237528991000355216L;

    @JSONField(name = "quoteDocs")
    public List<DataEntity> quoteDocs;

    /**
     * 参考来源明细
     */
    public static class DataEntity implements Serializable {

        public static final long serialVersionUID = -3071404185429235117L;

        @JSONField(name = "docId")// 文档id
        public String docId;

        @JSONField(name = "docTitle")// 文档标题
        public String docTitle;
    }
}
