package com.baidu.chengpian.h5module.eltatia.view;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;

/**
 * Sends a click to EltaTiaImgTextView.notifyRouter, passing the bound view, its event entity and
 * the clicked view.
 */
public final class ImgTextViewClickListener implements View.OnClickListener {
    public final EltaTiaImgTextView imgTextView;
    public final EltaTiaEventEntity eventEntity;

    public ImgTextViewClickListener(EltaTiaImgTextView imgTextView, EltaTiaEventEntity eventEntity) {
        this.imgTextView = imgTextView;
        this.eventEntity = eventEntity;
    }

    @Override
    public final void onClick(View v) {
        imgTextView.notifyRouter(eventEntity, v);
    }
}
