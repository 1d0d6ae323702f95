// Stands in for the certificate sign-in request of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.bean;

public class WAuthParams {
    public String mOrgID;
    public String mAppID;
    public String mBizSeq;
    public int mType;
    public String mExtras;

    public WAuthParams(String orgId, String appId, String bizSeq, int type) {
        this.mOrgID = orgId;
        this.mAppID = appId;
        this.mBizSeq = bizSeq;
        this.mType = type;
    }
}
