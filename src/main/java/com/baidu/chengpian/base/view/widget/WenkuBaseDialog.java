/*
 * Base dialog that turns onCreate into a fixed template. Subclasses supply the layout id; the base
 * sets it as content, applies a shared window animation, then calls the initData and initViews
 * hooks in that order. show and dismiss catch any Throwable from the platform call and report its
 * message to ExceptionLogger instead of letting it propagate, so callers never see those failures.
 */
package com.baidu.chengpian.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ExceptionLogger;

/**
 * 基础dialog
 */
public abstract class WenkuBaseDialog extends Dialog {
    public WenkuBaseDialog(@NonNull Context context) {
        super(context);
    }

    public WenkuBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置弹层容器的布局id
     *
     * @return 弹层容器布局 id
     */
    public abstract int getLayoutResourceId() ;

    /**
     * 初始化数据
     */
    public void initData() {
        // 子类重写此方法实现
    }

    /**
     * 初始化动画
     */
    public void initDialogAnimate() {
        try {
            // getWindow can return null, and any exception while setting the style is only
            // printed, so the dialog still opens without the animation.
            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.WenkuDialogAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化view
     */
    public void initViews() {
        // 子类重写此方法实现
    }

    /**
     * 模板：定义common方法调用顺序
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the hooks run, so the layout's views already exist when
        // initViews is called.
        setContentView(getLayoutResourceId());
        initDialogAnimate();
        initData();
        initViews();
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            // A Throwable with a null or empty message is swallowed without any report.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ExceptionLogger.getInstance().reportException(e.getMessage());
            }
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                ExceptionLogger.getInstance().reportException(e.getMessage());
            }
        }
    }
}
