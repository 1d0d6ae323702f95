/*
 * Turns SeekBar moves into font size changes for the H5 page in an H5VoiceActivity, then saves the
 * chosen size. While the user drags the activity's font size bar with the footer shown,
 * onProgressChanged sends a size to the web view through the bridge's shareHelper and records the
 * raw progress on the activity. onStopTrackingTouch then writes that stored progress to
 * preferences under h5_reader_font_size. Each callback first passes through the $ic and MagiRain
 * hook checks.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.view.View;
import android.widget.SeekBar;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import bridge.WebBridgeEvent;

import account.AccountManager;

public class H5VoiceActivity$FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public H5VoiceActivity$FontSizeSeekListener(H5VoiceActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook built the object, and the activity field is not
            // assigned here.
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeCommon(1048576, this, new Object[]{seekBar, progress, fromUser}) != null) {
            return;
        }
        // If MagiRain intercepts, the font size is neither sent nor stored.
        if (MagiRain.interceptMethod(this, new Object[]{seekBar, progress, fromUser},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$12", "onProgressChanged", "V",
                "Landroid/widget/SeekBar;IZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // All four conditions must hold: the footer exists and is VISIBLE, the event comes from
        // the activity's own font size bar, and fromUser is true, so progress changes made by code
        // are ignored.
        if (H5VoiceActivity.getFooterView(this.activity) != null && H5VoiceActivity.getFooterView
                (this.activity).getVisibility() == View.VISIBLE && seekBar == H5VoiceActivity
                .getFontSizeSeekBar(this.activity) && fromUser) {
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForPlay(this.activity)).shareHelper.changeFontSize
                    (H5VoiceActivity.getH5WebView(this
                            .activity), progress * 3 + 12);
            // The size just sent is progress * 3 + 12 (progress 0 gives 12, progress 2 gives 18,
            // progress 4 gives 24), but the activity stores the raw progress, not the mapped size.
            H5VoiceActivity.setFontSize(this.activity, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, seekBar) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{seekBar},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$12", "onStartTrackingTouch", "V",
                "Landroid/widget/SeekBar;")) {
            // Nothing happens when a drag begins; the size is applied during the drag and saved
            // when it ends.
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, seekBar) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{seekBar},
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$12", "onStopTrackingTouch", "V",
                "Landroid/widget/SeekBar;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Saves the stored progress rather than the mapped size, once per drag instead of on every
        // step. If no change passed the checks in onProgressChanged during this drag, the value
        // saved is the one already stored on the activity.
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext())
                .putInt("h5_reader_font_size", H5VoiceActivity.getFontSize(this.activity));
    }
}
