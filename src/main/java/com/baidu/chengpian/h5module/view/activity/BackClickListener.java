/*
 * Closes the H5 activity when the title bar's back icon is tapped, by finishing the activity it
 * was built with.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

/**
 * H5 标题返回监听设置
 */
public class BackClickListener implements View.OnClickListener {
    /**
     * activity
     */
    final OutH5Activity activity;

    /**
     * 构造函数
     *
     * @param activity h5 activity
     */
    public BackClickListener(OutH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
