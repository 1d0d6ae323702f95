// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class UnRealNameFaceIDResult extends SapiResult {
    public String callBackKey;
    public String registerResult;
}
