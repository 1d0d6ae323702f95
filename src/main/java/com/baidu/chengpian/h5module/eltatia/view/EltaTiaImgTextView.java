/*
 * Stacks an image above a text vertically to form one tappable img_text tool of a custom bar. Both
 * children are built from the same JSON with a null listener. When the JSON's toolType is
 * "img_text", they wrap their content and skip their own background. Because the children get no
 * listener, they bind no tap handlers, so taps reach this container. This container then applies
 * the layout params, background and tap binding from the JSON, routing a "router" tap to
 * openScheme or a "finish" tap to close after checking that the Activity is alive.
 */
package com.baidu.chengpian.h5module.eltatia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;
import ui.drawable.EltaTiaDrawables;

/**
 * 自定义bar中支持img+text相关组合布局，整体居中显示
 */
public class EltaTiaImgTextView extends LinearLayout {

    public IEltaTiaListener listener;

    public EltaTiaImgTextView(Context context) {
        super(context);
    }

    public EltaTiaImgTextView(Context context, JSONObject jsonData, IEltaTiaListener listener) {
        this(context);
        this.listener = listener;
        setupView(jsonData);
    }

    public final void setupView(JSONObject jsonData) {
        // 每个imgText类型需要成垂直分布
        setOrientation(LinearLayout.VERTICAL);

        // 如果外边没有给设置相关位置，则置为整体居中
        if (jsonData.getJSONArray("margins") == null) {
            // This is LinearLayout content gravity, so it centers the image and text children
            // inside this box and does not place the box in its parent.
            int innerGravity = Gravity.CENTER;
            setGravity(innerGravity);
        }

        setLayoutParams(EltaTiaDrawables.createLayoutParams(jsonData));
        // Order of addView sets the stacking order: index 0 (image) is above index 1 (text).
        addView(new EltaTiaImageView(getContext(), jsonData, null));
        addView(new EltaTiaTextView(getContext(), jsonData, null));

        Drawable background = EltaTiaDrawables.buildBackground(getContext(), jsonData);
        if (background != null) {
            setBackground(background);
        }

        bindClickEvent(jsonData);
    }

    public final void notifyRouter(EltaTiaEventEntity event, View target) {
        String url = event.url;

        Activity activity = (Activity) getContext();
        // Checked at tap time, so a tap after the Activity is destroyed has no effect.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (listener != null) {
            listener.openScheme(url);
        }
    }

    public final void notifyFinish(View target) {
        Activity activity = (Activity) getContext();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickEvent(JSONObject obj) {
        // Unlike the children, this binds the tap even with a null listener. The notify methods
        // then do nothing after their Activity check.
        String eventType = obj.getString("eventType");

        if ("router".equals(eventType)) {
            EltaTiaEventEntity event = obj.getObject("event", EltaTiaEventEntity.class);
            if (event != null && !TextUtils.isEmpty(event.url)) {
                setOnClickListener(v -> notifyRouter(event, v));
            }
        } else if ("finish".equals(eventType)) {
            setOnClickListener(v -> notifyFinish(v));
        }
    }
}
