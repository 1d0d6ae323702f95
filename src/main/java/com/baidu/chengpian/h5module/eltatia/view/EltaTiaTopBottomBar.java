/*
 * Hosts a top or bottom toolbar built from an EltaTiaEntity. Each render call makes a new
 * EltaTiaViewBuilder, passes it the stored context, the entity and the listener, and appends the
 * view it returns as a child.
 */
package com.baidu.chengpian.h5module.eltatia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.eltatia.EltaTiaViewBuilder;

import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEntity;

/**
 * 底部和顶部工具条.
 */
public class EltaTiaTopBottomBar extends FrameLayout {

    /**
     * Set once from the constructor and read by both render methods.
     */
    public Context context;

    public EltaTiaTopBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public EltaTiaTopBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EltaTiaTopBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setContext(context);
    }

    /**
     * Declared final, so the call from the constructor cannot run a subclass override.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    public void renderBottomView(EltaTiaEntity eltaTiaEntity, IEltaTiaListener eltaTiaListener) {

        View view = new EltaTiaViewBuilder().createBottomBar(context, eltaTiaEntity, eltaTiaListener);
        // A null result adds nothing; otherwise each call appends another child and keeps the
        // earlier ones.
        if (view != null) {
            addView(view);
        }
    }

    public void renderTopView(EltaTiaEntity eltaTiaEntity, IEltaTiaListener eltaTiaListener) {

        View view = new EltaTiaViewBuilder().createTopBar(context, eltaTiaEntity, eltaTiaListener);
        if (view != null) {
            addView(view);
        }
    }
}
