/*
 * Login result that adds, on top of SapiResult, the way the login was started and an operator
 * string. Its constructor adds messages for two extra result codes to the inherited msgMap.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.result.SapiResult;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;

public class NewNALoginResult extends SapiResult implements NoProguard {

    public NewNaLoginType mLoginType = NewNaLoginType.UNKONW; // 启动登录的方式
    public String mOperator = "";

    /**
     * These codes are registered in msgMap by the constructor, so a lookup by either code yields
     * the matching message below.
     */
    public static final int RESULT_CODE_CLOSE_PAGE = 30001;
    public static final int RESULT_CODE_SET_CONTENT_ERROR = 30002;

    public static final String ERROR_MSG_CLOSE_PAGE = "用户关闭登录页面";
    public static final String ERROR_MSG_SET_CONTENT_ERROR = "焕新登录页初始化失败";

    /**
     * The entries are added after the base constructor runs, alongside whatever messages it
     * already registers.
     */
    public NewNALoginResult() {
        super();
        msgMap.put(RESULT_CODE_CLOSE_PAGE, ERROR_MSG_CLOSE_PAGE);
        msgMap.put(RESULT_CODE_SET_CONTENT_ERROR, ERROR_MSG_SET_CONTENT_ERROR);
    }

}
