/*
 * Glide target for one pager page that handles a finished image load. It stores the loaded
 * drawable on the image's CommunityImageEntity, shows it in the page's ImageView, sets the page
 * background to white and clears the status icon. Keeping the drawable on the entity lets
 * CommunitySubImageViewAdapter reuse it when the page is rebuilt or the data is replaced.
 */
package com.baidu.cpcommunity.comment.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformcomponent.R;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageReadyTarget extends SimpleTarget<Drawable> {

    public final CommunitySubImageViewAdapter adapter;
    public final CommunityImageEntity entity;
    public final ImageView imageView;
    public final ConstraintLayout layout;
    public final ImageView statusIcon;

    public ImageReadyTarget(CommunitySubImageViewAdapter adapter, CommunityImageEntity entity, ImageView imageView, ConstraintLayout layout, ImageView statusIcon) {
        this.adapter = adapter;
        this.entity = entity;
        this.imageView = imageView;
        this.layout = layout;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Setting this before updating the views means a page rebuilt for this entity shows the
        // drawable at once and asks for the full url next time.
        entity.imgResource = resource;
        imageView.setImageDrawable(resource);
        layout.setBackgroundColor(Color.WHITE);
        statusIcon.setImageResource(R.color.transparent);
    }
}
