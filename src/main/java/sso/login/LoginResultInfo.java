package sso.login;

/**
 * One sign-in result as the listeners receive it: code, message, status and data.
 */
public class LoginResultInfo {
    public int code;
    public String message;
    public int status;
    public String data;
}
