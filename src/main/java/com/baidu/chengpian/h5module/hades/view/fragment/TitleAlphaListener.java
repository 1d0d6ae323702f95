/*
 * Tracks whether the picture-selection panel is showing from its title alpha and updates the
 * fragment's flag on every change.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

/**
 * 标题透明度监听器
 */
public class TitleAlphaListener implements SelectPictureView.OnTitleAlphaChangeListener {
    @NonNull private final AigcCreationFragment fragment;

    public TitleAlphaListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleAlphaChanged(float alpha) {
        // Only an alpha of exactly 1 counts as showing and sends the event, which repeats each
        // time 1 is reached; a partial value such as 0.99 marks the panel as hidden.
        if (alpha == 1) {
            AigcCreationFragment.setSelectPictureShowing(fragment, true);
            BdStatisticsService statsService = BdStatisticsService.getInstance();
            statsService.sendEvent("8557",
                    "act_id", "8557");
        } else {
            AigcCreationFragment.setSelectPictureShowing(fragment, false);
        }
    }
}
