/*
 * Routes clicks from the reader footer, the retry placeholder, the two font-size buttons and the
 * audio player controls to actions on the owning H5VoiceActivity. Each click first passes the
 * static Titan interceptable and then MagiRain. The normal body runs only when neither hook takes
 * the call. Layout views are matched by id and the player views by object, and each branch reads
 * or updates state held by the activity.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.content.Intent;
import android.view.View;

import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.activity.PlayerActivity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import bridge.WebBridgeEvent;

import network.NetworkClient;

import playback.PlaybackUtils;

import common.PlayerStatus;

/**
 * 按钮的点击事件
 */
public class ButtonClickListener implements View.OnClickListener {
    /**
     * This field is shared by every instance. While it is null, each call falls through to the
     * normal code below.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public ButtonClickListener(H5VoiceActivity activity) {
        // 热修复框架拦截入口
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of flag, it has run the constructor body itself, so
            // activity is never assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{v},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$15", "onClick", "V",
                "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.nc_h5_reader_footer) {
            H5VoiceActivity.invokeHideMenu(this.activity);
        } else if (viewId == R.id.nc_activity_online_h5_empty_view) {
            // When the device is online, the retry is counted and the page URL is rebuilt through
            // NetworkClient and reloaded. When it is offline, a short loading animation is shown
            // instead, and its end callback receives this listener.
            if (NetworkUtils2.isNetworkAvailable(this.activity)) {
                H5VoiceActivity.invokeRetryStatistic(activity);
                H5VoiceActivity.getH5WebView(this.activity).loadUrl(NetworkClient.getInstance().
                        buildUrl(H5VoiceActivity.getUrl(this.activity)));
            } else {
                H5VoiceActivity.getNetworkErrorView(activity).setVisibility(View.GONE);
                H5LoadingView mHomeLoadingView = new H5LoadingView(this.activity);
                // The layout is cleared first so it holds only one loading view, even after
                // repeated taps.
                H5VoiceActivity.getLoadingLayout(activity).removeAllViews();
                H5VoiceActivity.getLoadingLayout(activity).addView(
                        mHomeLoadingView);
                H5VoiceActivity.getLoadingLayout(activity).setVisibility(View.VISIBLE);
                mHomeLoadingView.startLoadingShort(new H5VoiceActivity$ButtonClickListener$LoadingAnimationEndCallback(this));
            }
        } else if (viewId == R.id.nc_h5_reader_font_minus) {
            // Font size is a level from 0 to 6. At or below the floor it is pinned to 0 and
            // nothing is sent to the page.
            if (H5VoiceActivity.getFontSize(activity) <= 0) {
                H5VoiceActivity.setFontSize(activity, 0);
                return;
            }
            // The page receives the level times 3 plus 12. Stepping from level 2 to level 1 sends
            // 15, and level 0 would send 12.
            H5VoiceActivity.decrementFontSize(activity);
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForShare(activity)).shareHelper
                    .changeFontSize(H5VoiceActivity.getH5WebView(activity), H5VoiceActivity.getFontSize(activity) * 3 + 12);
            // The seek bar is synced after the change so it shows the same level the page just
            // received.
            H5VoiceActivity.getFontSizeSeekBar(activity).setProgress(H5VoiceActivity.getFontSize(activity));
        } else if (viewId == R.id.nc_h5_reader_font_plus) {
            // Level 6 is the top and maps to 6 * 3 + 12 = 30. At or above it, the size is pinned
            // and no message is sent.
            if (H5VoiceActivity.getFontSize(activity) >= 6) {
                H5VoiceActivity.setFontSize(activity, 6);
                return;
            }
            H5VoiceActivity.incrementFontSize(activity);
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForRetry(activity)).shareHelper
                    .changeFontSize(H5VoiceActivity.getH5WebView(activity), H5VoiceActivity.getFontSize(activity) * 3 + 12);
            H5VoiceActivity.getFontSizeSeekBar(activity).setProgress(H5VoiceActivity.getFontSize(activity));
        } else if (H5VoiceActivity.getFloatingButton(activity) == v || v == H5VoiceActivity.getPlayAnimView(this.activity)) {
            Intent i = new Intent(this.activity, PlayerActivity.class);
            this.activity.startActivity(i);
        } else if (v == H5VoiceActivity.getPlayerView(activity)) {
            // Playback is toggled. The floating button is shown only when playback starts, and the
            // page is told the new state in both cases.
            if (PlaybackUtils.isPlaying()) {
                PlaybackUtils.pause();
            } else {
                PlaybackUtils.play();
                this.activity.showFloatBtn();
            }
            activity.putPlayStatusToH5();
        } else if (v == H5VoiceActivity.getPlayerCloseView(activity)) {
            // The player is marked inactive before it is paused and the floating view is hidden.
            // The resulting state is then reported to the page.
            PlayerStatus.setActive(false);
            if (PlaybackUtils.isPlaying()) {
                PlaybackUtils.pause();
            }
            activity.hideFloatingView();
            activity.putPlayStatusToH5();
        }
    }
}
