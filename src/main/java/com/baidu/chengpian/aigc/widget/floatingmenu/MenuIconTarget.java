/*
 * Glide target that takes a loaded menu icon and draws it above the text of an item view's
 * selected-state title, at the icon's intrinsic bounds.
 */
package com.baidu.chengpian.aigc.widget.floatingmenu;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

// 将加载好的图标设置到选中态标题的上方
public class MenuIconTarget extends CustomTarget<Drawable> {

    private final WKFloatingMenuItemView itemView;

    public MenuIconTarget(WKFloatingMenuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Skips the icon when the inflated layout gave no selected title view.
        if (WKFloatingMenuItemView.getSelectedTitleView(itemView) != null) {
            WKFloatingMenuItemView.getSelectedTitleView(itemView).setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

}
