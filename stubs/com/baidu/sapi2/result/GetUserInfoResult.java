// Stands in for a result of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.result;

public class GetUserInfoResult extends SapiResult {
    public String uid;
    public String username;
    public String displayname;
    public String portrait;
    public String portraitHttps;
    public int touristTag;
}
