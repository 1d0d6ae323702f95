/*
 * Builds the text tool of a custom bar from its JSON, either on its own or as the lower child of
 * EltaTiaImgTextView. The layout comes from toolType: a toolType of "img_text" gives a
 * wrap_content box, and any other toolType gives JSON layout params and background. The "title"
 * object supplies the text, size in dip, color, typeface and margins. Tap binding works as in
 * EltaTiaImageView, with "router" going to openScheme and "finish" going to close, both bound only
 * with a listener. getTextTypeface is static and also styles the root view's title.
 */
package com.baidu.chengpian.h5module.eltatia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;
import ui.drawable.EltaTiaDrawables;

public class EltaTiaTextView extends WKTextView {

    public IEltaTiaListener listener;

    public EltaTiaTextView(Context context) {
        super(context);
    }

    public EltaTiaTextView(Context context, JSONObject jsonData, IEltaTiaListener listener) {
        this(context);
        this.listener = listener;
        setupView(jsonData);
    }

    public final void setupView(JSONObject jsonData) {
        // Dropping the font padding lets the text's own box, not extra ascent and descent space,
        // set its size inside the wrap_content layout.
        setIncludeFontPadding(false);
        if (!TextUtils.equals(jsonData.getString("toolType"), "img_text")) {
            // 如果不是img_text类型，则需要自行设置布局和背景
            RelativeLayout.LayoutParams textLayoutParams = EltaTiaDrawables.createLayoutParams(jsonData);
            setLayoutParams(textLayoutParams);

            Drawable background = EltaTiaDrawables.buildBackground(getContext(), jsonData);
            if (background != null) {
                setBackground(background);
            }
        } else {
            setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            ));
        }

        // Centers the text inside the view's own bounds in both branches.
        setGravity(Gravity.CENTER);

        final JSONObject textData = jsonData.getJSONObject("title");
        if (textData != null) {
            setText(textData.getString("text"));
            // getIntValue reads a missing fontSize as 0.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textData.getIntValue("fontSize"));
            setTextColor(EltaTiaDrawables.parseColor(textData.getString("color")));
            setTypeface(getTextTypeface(textData.getString("fontWeight")));

            if (getLayoutParams() != null) {
                // Both branches above set RelativeLayout.LayoutParams, which extend
                // MarginLayoutParams, so the cast holds. The null check covers createLayoutParams
                // returning null.
                ViewGroup.MarginLayoutParams innerLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                EltaTiaDrawables.applyMargins(innerLayoutParams, textData);
            }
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

    public static Typeface getTextTypeface(String fontWeightStyle) {
        // 仅支持bold，其余按普通字体处理
        if ("bold".equals(fontWeightStyle)) {
            // The match is exact and case-sensitive: "bold" gives bold, while "Bold", "700" or
            // null all give normal.
            return Typeface.defaultFromStyle(Typeface.BOLD);
        }

        return Typeface.defaultFromStyle(Typeface.NORMAL);
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickEvent(JSONObject obj) {
        // Missing or unknown eventType binds nothing, and "router" needs an "event" object with a
        // non-empty url.
        String eventType = obj.getString("eventType");
        if ("router".equals(eventType)) {
            EltaTiaEventEntity event = obj.getObject("event", EltaTiaEventEntity.class);
            if (event != null && !TextUtils.isEmpty(event.url)) {
                // Without a listener no click listener is set, so inside EltaTiaImgTextView a tap
                // reaches the container.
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
