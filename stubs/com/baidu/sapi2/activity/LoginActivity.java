// Stands in for the web sign-in screen of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.activity;

public class LoginActivity extends android.app.Activity {
    public static boolean supportShareLogin = true;
}
