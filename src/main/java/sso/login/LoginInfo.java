/*
 * Mutable account holder; resultCode starts at -1, displayName empty.
 */
package sso.login;

public class LoginInfo {
    public int accountId;
    public int accountType;
    public String displayName;
    public int resultCode = -1;

    public LoginInfo() {
        this.displayName = "";
    }
}
