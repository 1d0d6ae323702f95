package com.baidu.chengpian.h5module.eltatia.view;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;

/**
 * Sends a click to EltaTiaTextView.notifyRouter together with the view and event captured at
 * construction.
 */
public final class TextViewClickListener implements View.OnClickListener {
    public final EltaTiaTextView textView;
    public final EltaTiaEventEntity eventEntity;

    public TextViewClickListener(EltaTiaTextView textView, EltaTiaEventEntity eventEntity) {
        this.textView = textView;
        this.eventEntity = eventEntity;
    }

    @Override
    public final void onClick(View v) {
        textView.notifyRouter(eventEntity, v);
    }
}
