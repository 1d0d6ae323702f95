package com.baidu.chengpian.h5module.eltatia.view;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEventEntity;

/**
 * Sends a click to EltaTiaImageView.notifyRouter together with the view and event captured at
 * construction.
 */
public final class ImageViewClickListener implements View.OnClickListener {
    public final EltaTiaImageView imageView;
    public final EltaTiaEventEntity eventEntity;

    public ImageViewClickListener(EltaTiaImageView imageView, EltaTiaEventEntity eventEntity) {
        this.imageView = imageView;
        this.eventEntity = eventEntity;
    }

    @Override
    public final void onClick(View v) {
        imageView.notifyRouter(eventEntity, v);
    }
}
