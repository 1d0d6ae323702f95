// Stands in for the certificate sign-in request of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.bean;

public class WAuthParams {
    public String orgId;
    public String appId;
    public String bizSeq;
    public int type;

    public WAuthParams(String orgId, String appId, String bizSeq, int type) {
        this.orgId = orgId;
        this.appId = appId;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
