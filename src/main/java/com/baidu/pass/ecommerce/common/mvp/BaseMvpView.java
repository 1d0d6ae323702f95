/*
 * FrameLayout base for views that receive presenter callbacks; unlike the activity base it owns no
 * presenter, and its shorter doFailure and doResult overloads delegate down to the two abstract
 * forms subclasses implement.
 */
package com.baidu.pass.ecommerce.common.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * MVP - V 页面父类
 */
public abstract class BaseMvpView extends FrameLayout implements MvpView {

    public BaseMvpView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, passing null attributes and a
        // default style of 0.
        this(context, null);
    }

    public BaseMvpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMvpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void showLoading(int action) {

    }

    @Override
    public final void doFailure(int code, String msg) {
        // A missing action becomes Integer.MIN_VALUE and the last string argument becomes null, so
        // implementations must accept both.
        doFailure(Integer.MIN_VALUE, code, msg);
    }

    public final void doResult(Object result) {
        doResult(Integer.MIN_VALUE, result);
    }

    @Override
    public abstract void doFailure(int action, int code, String msg, String apndaix);

    @Override
    public abstract void doResult(int action, Object result, String  assist);

    @Override
    public final void doFailure(int action, int code, String msg) {
        doFailure(action, code, msg, null);
    }

    @Override
    public final void doResult(int action, Object result) {
        doResult(action, result, null);
    }
}
