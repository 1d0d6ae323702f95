/*
 * Builds one image tool of a custom bar from its JSON description, either on its own or as the
 * upper child of EltaTiaImgTextView. setupView first picks the layout: a toolType of "img_text"
 * gives a wrap_content box, and any other toolType gives a background and layout params read from
 * the JSON. It then adds a WKImageView described by the "img" object and binds a tap from
 * "eventType". A "router" tap passes event.url to the listener's openScheme, and a "finish" tap
 * calls the listener's close. Taps are bound only when a listener is present, and each tap first
 * checks that the hosting Activity is still alive.
 */
package com.baidu.chengpian.h5module.eltatia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;
import ui.drawable.EltaTiaDrawables;

/**
 * 自定义bar中支持img类型
 */
public class EltaTiaImageView extends RelativeLayout {

    /**
     * Null when this view is built inside EltaTiaImgTextView. Router clicks are then left to that
     * container.
     */
    public IEltaTiaListener listener;

    public EltaTiaImageView(Context context) {
        super(context);
    }

    public EltaTiaImageView(Context context, JSONObject jsonData, IEltaTiaListener listener) {
        this(context);
        this.listener = listener;
        setupView(jsonData);
    }

    public final void setupView(JSONObject jsonData) {
        // TextUtils.equals treats a missing toolType (null) as unequal to "img_text", so a missing
        // type takes the standalone branch.
        if (!TextUtils.equals(jsonData.getString("toolType"), "img_text")) {
            Drawable background = EltaTiaDrawables.buildBackground(getContext(), jsonData);
            if (background != null) {
                setBackground(background);
            }
            setLayoutParams(EltaTiaDrawables.createLayoutParams(jsonData));
        } else {
            // 如果imgtext类型，imageview父view需要设置为wrap_content
            setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            ));
        }

        // With no "img" object the view stays an empty, possibly tappable box. Margins and gravity
        // come from the "img" object, not the outer JSON.
        final JSONObject imgData = jsonData.getJSONObject("img");
        if (imgData != null) {
            WKImageView imageView = new WKImageView(getContext());
            RelativeLayout.LayoutParams imgLayoutParams = EltaTiaDrawables.createLayoutParams(imgData);
            imageView.show(imgData.getString("name"));
            EltaTiaDrawables.applyMargins(imgLayoutParams, imgData);
            if (imgData.getJSONArray("margins") == null) {
                // Android's Gravity.TOP is 48, and setRlGravity reads 48 as its bits 16 and 32, so
                // the image gets CENTER_HORIZONTAL and CENTER_VERTICAL rather than
                // ALIGN_PARENT_TOP.
                int innerGravity = Gravity.TOP;
                EltaTiaRootView.setRlGravity(imgLayoutParams, innerGravity);
            }
            addView(imageView, imgLayoutParams);
        }
        bindClickEvent(jsonData);
    }

    public final void notifyRouter(EltaTiaEventEntity event, View target) {
        String url = event.url;

        Activity activity = (Activity) getContext();
        // The check runs at tap time, not at bind time, so a tap that arrives after the Activity
        // is destroyed does nothing.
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
        // A missing or unknown eventType binds nothing. "router" also needs an "event" object with
        // a non-empty url, which the lambda keeps for every later tap.
        String eventType = obj.getString("eventType");

        if ("router".equals(eventType)) {
            EltaTiaEventEntity event = obj.getObject("event", EltaTiaEventEntity.class);
            if (event != null && !TextUtils.isEmpty(event.url)) {
                if (listener != null) {
                    setOnClickListener(v -> notifyRouter(event, v));
                }
            }
        } else if ("finish".equals(eventType)) {
            if (listener != null) {
                setOnClickListener(v -> notifyFinish(v));
            }
        }
    }

}
