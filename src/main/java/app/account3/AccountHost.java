/*
 * Declares what account features need from their host: resource strings, login state and session,
 * navigation to login, and boolean storage.
 */
package app.account3;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.baidu.sapi2.SapiAccount;

/**
 * AccountHost 负责账号相关功能
 */
public interface AccountHost {

    String getString(int resId);

    String formatString(int resId, Object... args);

    String getName();

    boolean isLogin();

    SapiAccount getSession();

    void navigateTo(Fragment myFragment, Context context, int loginRequestCode);

    void putBoolean(String key, boolean value);
}
