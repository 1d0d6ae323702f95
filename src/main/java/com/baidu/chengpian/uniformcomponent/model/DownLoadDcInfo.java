/*
 * Combines three JSON-bound fields with two fields that carry no @JSONField name.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DownLoadDcInfo implements Serializable {

    public static final long serialVersionUID = 2467464080036925603L;

    @JSONField(name = "docId")
    public String mDocId;

    @JSONField(name = "docTitle")
    public String mDocTitle;

    @JSONField(name = "endTime")
    public int mEndTime ;


    public long mSaveTime;
    public boolean mIsShow;
}
