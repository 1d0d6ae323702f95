/*
 * Shows a dialog whose content comes from a subclass: onCreate inflates getLayoutId(), passes the
 * root view to onBindHolder to build a typed holder, and hands that holder to initWidget. A layout
 * id of 0 cancels the dialog instead.
 */
package com.ixvivik.flashpaintkit.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvivik.flashpaintkit.R;

/**
 * dialog 基类
 *
 * 功能描述：
 * 1、设置根布局getLayoutId，需要继承后重写该方法
 * 2、两个入口函数onBindHolder、initWidget，需要继承后重写该方法
 *
 */
public abstract class BaseDialog<VH extends BaseDialog.ViewHolder> extends Dialog {

    public BaseDialog(@NonNull Context context) {
        // Applies R.style.CustomDialog as the theme; the constructor that takes a cancel listener
        // does not.
        this(context, R.style.CustomDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 获取弹窗使用的布局id，需要重写该方法
     * @return int
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither onBindHolder nor initWidget runs on this path.
        if (getLayoutId() == 0) {
            cancel();
        } else {
            // Inflated with a null parent, so the root element's layout_ attributes are not
            // applied.
            View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            setContentView(view);
            initWidget(onBindHolder(view));
        }
    }

    /**
     * 绑定数据
     * @param view View
     * @return ViewHolder
     */
    public abstract VH onBindHolder(View view);

    /**
     * 组件初始化
     * @param holder ViewHolder
     */
    public abstract void initWidget(VH holder);

    /**
     * Non-static inner class, so each holder needs an enclosing dialog instance; the view argument
     * is not stored.
     */
    public class ViewHolder {
        public ViewHolder(View view) {
        }
    }

}
