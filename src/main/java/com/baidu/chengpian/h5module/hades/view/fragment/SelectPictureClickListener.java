/*
 * Handles taps in the picture-selection view. Album and close taps only send statistics events,
 * while tapping the picture entry or a picked picture first opens a page or a preview through the
 * registry's network manager and then sends its event.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

import app.account.ServiceRegistry;

/**
 * SelectPictureView点击监听器
 */
public class SelectPictureClickListener implements SelectPictureView.OnClickListener {
    @NonNull private final AigcCreationFragment fragment;

    public SelectPictureClickListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlbumClick(View v) {
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8562",
                "act_id", "8562");
    }

    @Override
    public void onCloseClick(View v) {
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8561",
                "act_id", "8561");
    }

    @Override
    public void onPictureClick(View v) {
        // The fragment's activity is passed without a null or gone check, unlike in the image
        // loader; the page is started before the event is sent.
        ServiceRegistry.getInstance().getNetworkManager().startPage(fragment.getActivity(), 1112, "assistant");
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8559",
                "act_id", "8559");
    }

    @Override
    public void onPictureSelected(View v, LocalMedia media) {
        // Opens a preview of the tapped picture by its path, then records the selection event.
        ServiceRegistry.getInstance().getNetworkManager().startPreview(fragment.getActivity(), 1113, media.getPath(), "assistant");
        BdStatisticsService statsService = BdStatisticsService.getInstance();
        statsService.sendEvent("8560",
                "act_id", "8560");
    }
}
