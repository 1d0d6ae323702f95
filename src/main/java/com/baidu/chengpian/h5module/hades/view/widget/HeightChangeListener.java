/*
 * Watches the chat bottom layout's height and flips a height-exceeded flag when the new height
 * rises more than a threshold above the layout's base height. It applies the new height state only
 * when that flag actually changes.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.view.View;

import com.baidu.chengpian.h5module.manager.OnHeightChangeListener;

/**
 * <p>
 * 高度变化监听器
 * </p>
 */
public class HeightChangeListener extends OnHeightChangeListener {

    private final AigcChatBottomLayout chatLayout;

    public HeightChangeListener(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void onLayoutSizeChanged(View view, int newHeight, int oldHeight) {
        // 高度差超过阈值时切换状态
        boolean isHidden = (newHeight - AigcChatBottomLayout.getBaseHeight(chatLayout)) > AigcChatBottomLayout.getHeightThreshold(chatLayout);

        // Checking against the stored flag makes applyHeightState run once per threshold crossing,
        // not on every resize; e.g. base 100 and threshold 50: height 160 sets true, a later 170
        // changes nothing, and 140 sets false.
        if (isHidden != AigcChatBottomLayout.isHeightExceeded(chatLayout)) {
            AigcChatBottomLayout.setHeightExceeded(chatLayout, isHidden);
            AigcChatBottomLayout.applyHeightState(chatLayout, AigcChatBottomLayout.isHeightExceeded(chatLayout), AigcChatBottomLayout.getHeightExtra(chatLayout));
        }
    }
}
