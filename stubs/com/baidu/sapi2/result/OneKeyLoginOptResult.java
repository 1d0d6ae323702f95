// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class OneKeyLoginOptResult extends SapiResult {
    private int code;
    private int subCode;
    private String securityPhone;

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }
}
