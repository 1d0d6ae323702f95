// Stands in for the Baidu passport SDK's (sapi2) account record, which no registry serves:
// the signed-in session's identity fields. Nobody is signed in, so no instance is ever handed out.
package com.baidu.sapi2;

public class SapiAccount {
    public String uid;
    public String bduss;
    public String ptoken;
    public String stoken;
    public String displayname;
    public String username;
    public String portrait;
    public String app;

    public void addIsGuestAccount(String isGuestAccount) {
    }
}
