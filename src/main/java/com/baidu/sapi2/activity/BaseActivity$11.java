package com.baidu.sapi2.activity;

/**
 * Holds the activity that the WeChat result callback {@link BaseActivity$11$1} hands results to.
 */
public class BaseActivity$11 {
    public final BaseActivity activity;

    public BaseActivity$11(BaseActivity activity) {
        this.activity = activity;
    }
}
