/*
 * Lets a login view read and change the user's agreement checkbox state and append operator text.
 */
package com.baidu.sapi2.views.newlogin.interf;

import com.baidu.sapi2.NoProguard;

public interface IAgreementCallback extends NoProguard {
    /**
     * 当是否同意协议用户操作时切换状态
     */
    void change2AgreedState();

    /**
     * 判断用户是否勾选同意了用户协议
     */
    boolean isAgree();

    /**
     * 运营商触点文案
     */
    void appendOperators();
}
