/*
 * Bottom control bar for the reader's listening mode. It inflates its layout, shows or hides an
 * avatar image based on configuration, and turns taps on the play/pause, settings and close
 * buttons into state changes. The paused and settingSelected flags keep each toggle between taps,
 * and onClick passes the flipped value to updateListenMenu or updateListenSettingMenu. Settings
 * and close taps also reach the listener set through setMenuClickListener.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import imageloader.ImageLoader;
import controller.ReaderController;
import action.ReaderActionManager;

public class BDReaderListenMenu
        extends RelativeLayout
        implements View.OnClickListener {

    public View controlButtonContainer;
    public ImageView statusImage;
    public ImageView settingImage;
    public ImageView closeImage;
    public ImageView duxiaoxiaoImage;
    public boolean paused = false;                  // 语音合成暂停/继续状态
    public boolean settingSelected = false;         // 听书设置项被点击后的状态
    public BDReaderListenMenuClickListener menuClickListener;
    public Context context;
    public boolean speechEnabled = false;

    /**
     * 听书菜单的点击回调
     */
    public interface BDReaderListenMenuClickListener {

        public void onCloseClicked();

        public void onSettingChanged(boolean settingIsOpen);

    }

    public BDReaderListenMenu(Context context) {
        super(context);
        init(context);
    }

    public BDReaderListenMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BDReaderListenMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by every constructor: inflates the layout into this view, finds the child views and
     * registers this menu as their click handler.
     */
    private void init(final Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_listen, this);
        controlButtonContainer = findViewById(R.id.listen_control_btn_container);
        statusImage = (ImageView) findViewById(R.id.listen_status);
        settingImage = (ImageView) findViewById(R.id.listen_setting);
        closeImage = (ImageView) findViewById(R.id.listen_close);
        duxiaoxiaoImage = (ImageView) findViewById(R.id.listen_control_duxiaoxiao);

        controlButtonContainer.setOnClickListener(this);

        statusImage.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // With the avatar hidden, the control container is set to a fixed 120 dp and the status
        // icon gets an 8 dp left margin; the cast assumes the status image sits in a
        // RelativeLayout.
        if (WKConfig.instance().isListenAvatarHidden()) {
            duxiaoxiaoImage.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = controlButtonContainer.getLayoutParams();
            lp.width = DensityUtils2.dp2px(120.0f);
            controlButtonContainer.setLayoutParams(lp);

            android.widget.RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) statusImage.getLayoutParams();
            param.setMargins(DensityUtils2.dp2px(8.0f), 0, 0, 0);
            statusImage.setLayoutParams(param);
        } else {
            duxiaoxiaoImage.setVisibility(View.VISIBLE);
            // Loading is skipped only when the context is an Activity that is already destroyed;
            // any other context, including a non-Activity one, loads the image.
            if (!(this.context instanceof android.app.Activity && ActivityUtils.isActivityDestroyed((android.app.Activity) this.context))) {
                ImageLoader.getInstance().loadImage(this.context, WKConfig.instance().listenAvatarUrl, R.drawable.ic_reader_tts_speak_placeholder, duxiaoxiaoImage);
            }
        }
    }

    /**
     * Refreshes only the avatar, under the same hidden and destroyed checks as init: it loads the
     * playing URL when isPlayVoice is true and the idle URL otherwise.
     */
    public void changeImgForExist(boolean isPlayVoice) {
        if (WKConfig.instance().isListenAvatarHidden()) {
            duxiaoxiaoImage.setVisibility(View.GONE);
        } else {
            duxiaoxiaoImage.setVisibility(View.VISIBLE);
            if (!(this.context instanceof android.app.Activity && ActivityUtils.isActivityDestroyed((android.app.Activity) this.context))) {
                if (isPlayVoice) {
                    ImageLoader.getInstance().loadImage(this.context, WKConfig.instance().listenAvatarPlayingUrl, R.drawable.ic_reader_tts_speak_placeholder, duxiaoxiaoImage);
                } else {
                    ImageLoader.getInstance().loadImage(this.context, WKConfig.instance().listenAvatarUrl, R.drawable.ic_reader_tts_speak_placeholder, duxiaoxiaoImage);
                }
            }
        }
    }

    /**
     * 设置播放状态图标：暂停/开始播放
     *
     * @param isPause 是否处于暂停状态
     */
    public void updateListenMenu(boolean isPause) {
        // Stores the pause flag in the action manager before touching views. A paused state shows
        // the play icon and logs type "2"; playing shows the pause icon and logs "1".
        ReaderActionManager.getInstance().setTtsPaused(isPause);
        if (statusImage != null) {
            statusImage.setImageResource(isPause ? R.drawable.listen_play_day_selector : R.drawable.listen_pause_day_selector);
            BdStatisticsService.getInstance().logEvent("speech_pause_click", "act_id", 5350, "type", isPause ? "2" : "1");
        }
        // Sent even when statusImage is null, so event receivers get the new state regardless of
        // the view.
        EventDispatcher.getInstance().sendEvent(new Event(207, isPause));
    }

    /**
     * 设置听书设置菜单的选中状态
     *
     * @param checked 是否选中
     */
    public void updateListenSettingMenu(boolean checked) {
        // The flag is stored before the null check, so the next settings tap toggles from this
        // value even if no icon changed.
        settingSelected = checked;
        if (settingImage != null) {
            settingImage.setImageResource(
                    checked ? R.drawable.listen_setting_day_selector_select : R.drawable.listen_setting_day_selector);
        }
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.listen_status) {
            // Taps are ignored while the current reader's speech controller exists and reports
            // busy; a null controller lets the tap through.
            if (ReaderController.getInstance().getCurrentReader().speechController != null && ReaderController.getInstance().getCurrentReader().speechController.isBusy()) {
                return;
            }
            // A second tap within 500 ms is dropped, so a double tap cannot flip the state twice.
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("7623", "act_id", "7623");
            // Example: paused goes from false to true, and updateListenMenu(true) then shows the
            // play icon and sends event 207 carrying true.
            paused = !paused;
            updateListenMenu(paused);
        } else if (viewId == R.id.listen_setting) {
            if (ReaderController.getInstance().getCurrentReader().speechController != null && ReaderController.getInstance().getCurrentReader().speechController.isBusy()) {
                return;
            }
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            // updateListenSettingMenu stores this value and the listener then receives the same
            // value, so the icon and the listener agree after each tap.
            final boolean isSetting = !(settingSelected);
            BdStatisticsService.getInstance().logEvent("7627", "act_id", "7627");
            updateListenSettingMenu(isSetting);
            if (menuClickListener != null) {
                menuClickListener.onSettingChanged(isSetting);
            }
        } else if (viewId == R.id.listen_close) {
            // Close has the busy guard but no fast-click guard, so each repeated tap reaches
            // onCloseClicked.
            if (ReaderController.getInstance().getCurrentReader().speechController != null && ReaderController.getInstance().getCurrentReader().speechController.isBusy()) {
                return;
            }
            BdStatisticsService.getInstance().logEvent("7624", "act_id", "7624");
            if (menuClickListener != null) {
                menuClickListener.onCloseClicked();
            }
        }
    }

    /**
     * Set MenuClickListener
     *
     * @param listener BDReaderListenMenuClickListener
     */
    public void setMenuClickListener(BDReaderListenMenuClickListener listener) {
        menuClickListener = listener;
    }

    /**
     * 重置为播放状态并发送播放/暂停事件
     *
     * @param isOnlineVoice 是否可播放
     */
    public void setSpeecable(boolean isOnlineVoice) {
        // Unlike updateListenMenu, this neither updates the action manager nor logs. The event
        // carries the inverse of isOnlineVoice, so true sends false, while paused and the icon are
        // reset to playing whatever the argument.
        EventDispatcher.getInstance().sendEvent(new Event(207, !isOnlineVoice));
        paused = false;
        statusImage.setImageResource(R.drawable.listen_pause_day_selector);
    }
}
