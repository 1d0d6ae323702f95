// Stands in for a sign-in response record of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.shell.response;

public class SapiAccountResponse {
    public String uid;
    public String bduss;
    public String ptoken;
    public String stoken;
    public String displayname;
    public String username;
    public String portrait;
    public String accountType;
}
