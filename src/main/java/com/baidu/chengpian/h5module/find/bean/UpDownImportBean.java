/*
 * Maps a reply whose "data" object carries contribution, import and download counts as ints, with
 * "status" held in the shared StatusEntity.
 */
package com.baidu.chengpian.h5module.find.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UpDownImportBean implements Serializable {
    public static final long serialVersionUID = -7812944630321537611L;

    @JSONField(name = "data")
    public UpDownImData mData;

    @JSONField(name = "status")
    public StatusEntity mStatus;

    public static class UpDownImData implements Serializable {
        public static final long serialVersionUID = -7823104590468557484L;

        /**
         * The camelCase JSON keys are matched exactly as written. A missing count stays 0.
         */
        @JSONField(name = "contributionNum")
        public int mContributionNum;

        @JSONField(name = "importNum")
        public int mImportNum;

        @JSONField(name = "downloadNum")
        public int mDownloadNum;
    }
}
