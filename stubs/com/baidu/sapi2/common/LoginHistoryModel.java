// Stands in for a sign-in history record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.common;

public class LoginHistoryModel {
    public String uid;
    public String displayname;
    public String portrait;
    public String loginType;
}
