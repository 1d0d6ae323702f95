/*
 * Contract for content that stands in for part of a login view in half-screen mode, letting
 * callers show, hide and query the replacement view.
 */
package com.baidu.sapi2.views.newlogin.interf;

import android.view.View;

import com.baidu.sapi2.NoProguard;

public interface IHalfReplaceContent extends NoProguard {

    /**
     * 替换当前view的内容
     */
    void showHalfReplaceContent(View view);

    /**
     * 隐藏内容区域
     */
    void hideHalfReplaceContent(View view);

    /**
     * 判断当前button view 是否需要替换
     */
    boolean isReplaceShowingInHalf();

    /**
     * 获取已经替换的view
     */
    View getReplaceView();
}
