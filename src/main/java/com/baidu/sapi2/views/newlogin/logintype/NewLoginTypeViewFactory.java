/*
 * Maps an integer view type to a new login type view, with one method for the half-screen variant
 * and one for full screen. Both use the same codes: 1 SmS login, 2 account and password, 3
 * third-party, 4 OneLogin, 5 single account, 6 multi account. Each call builds a fresh view with
 * the given context.
 */
package com.baidu.sapi2.views.newlogin.logintype;

import android.content.Context;

/**
* 构建用于区分的LoginTypeViewBuilder
*/
public class NewLoginTypeViewFactory {

    /**
     * 用于获取半屏状态的 view
     *
     * @param context context
     * @param type    视图
     * @return view
     */
    public static NewLoginBaseTypeView createHalfTypeView(Context context, int type) {
        // Each code matches one branch only, so the order of checks does not change the result.
        if (type == 5) {
            return new NewLoginSingleAccountHalfTypeView(context);
        } else if (type == 6) {
            return new NewLoginMultiAccountTypeHalfView(context);
        } else if (type == 4) {
            return new NewLoginOneLoginTypeHalfView(context);
        } else if (type == 3) {
            return new NewLoginThirdLoginTypeHalfView(context);
        } else if (type == 1) {
            return new NewLoginSmSLoginTypeHalfView(context);
        } else if (type == 2) {
            return new NewLoginAccountAndPassWordTypeHalfView(context);
        } else {
            // Any other code, such as 0, 7 or a negative value, returns null, so callers must
            // check the result before using it.
            return null;
        }
    }

    /**
     * 用于获取全屏状态的 view
     *
     * @param context context
     * @param type    视图
     * @return view
     */
    public static NewLoginBaseTypeView createTypeView(Context context, int type) {
        if (type == 5) {
            return new NewLoginSingleAccountTypeView(context);
        } else if (type == 6) {
            return new NewLoginMultiAccountTypeView(context);
        } else if (type == 4) {
            return new NewLoginOneLoginTypeView(context);
        } else if (type == 3) {
            return new NewLoginThirdLoginTypeView(context);
        } else if (type == 1) {
            return new NewLoginSmSLoginTypeView(context);
        } else if (type == 2) {
            return new NewLoginAccountAndPassWordTypeView(context);
        } else {
            // Same null fallback as the half-screen method, so an unknown code gives null here
            // too.
            return null;
        }
    }

}
