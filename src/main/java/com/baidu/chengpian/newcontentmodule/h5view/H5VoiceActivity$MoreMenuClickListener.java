/*
 * Reacts to the three entries of the more-menu dialog of an H5VoiceActivity. The first asks the
 * bridge's shareHelper to show a buy dialog for the document named by the docId and docTitle
 * arguments. The second closes the stored dialog and shows the activity menu. The third switches
 * between day and night styles for the footer, web page and header, then saves the new mode. Every
 * entry first passes through the $ic and MagiRain hook checks.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import bridge.WebBridgeEvent;

import account.AccountManager;

import statistics.StatisticsHelper;

import app.h5.LoginJsBridge;

public class H5VoiceActivity$MoreMenuClickListener implements OnMoreMenuClickListener {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public H5VoiceActivity$MoreMenuClickListener(H5VoiceActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the hook's init body replaced construction, and the activity
            // field is left unassigned.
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
    public void onFirstMenuClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$13", "onShareClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        LoginJsBridge shareHelper = ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForCommand(this.activity))
        .shareHelper;
        // When an argument is absent, the given default is passed on and the buy dialog is still
        // requested.
        shareHelper.showBuyDialog(this.activity, H5VoiceActivity.getContentLayout(this.activity), this
                .activity.getArg("docId", ""), this.activity.getArg("docTitle", ""));
        // Logged with 2, where HeaderBtnListener's share button passes 1 for the same statistics
        // call.
        H5VoiceActivity.invokeShareClickStatis(this.activity, 2,
                H5VoiceActivity.getH5WebView(this.activity).getUrl());
    }

    @Override
    public void onSecondMenuClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$13", "onFontSizeClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // No dialog may be stored yet, so dismiss is called only when one exists.
        if (H5VoiceActivity.getExchangeDialog(this.activity) != null) {
            H5VoiceActivity.getExchangeDialog(this.activity).dismiss();
        }
        // This is the reverse of HeaderBtnListener, which hides this menu before opening the
        // dialog, so the two are not left showing together.
        H5VoiceActivity.invokeShowMenu(this.activity);
        StatisticsHelper.logEvent("h5_font_click", R.string.nc_stat_h5_font);
        BdStatisticsService.getInstance().sendEvent("h5_font_click", "act_id", 5130);
    }

    @Override
    public void onThirdMenuClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$13", "onModeClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The branch reads the mode before it flips: leaving night mode passes 1 to setDayStyle,
        // and entering it passes 0, each with its own footer color.
        if (H5VoiceActivity.isNightMode(this.activity)) {
            H5VoiceActivity.getFooterSeekBarView(this.activity).setBackgroundColor(this.activity
                    .getResources().getColor(R.color.color_F7F8F2));
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForLogin(this.activity)).shareHelper
                    .setDayStyle(H5VoiceActivity
                    .getH5WebView(this.activity), 1);
        } else {
            // Each branch fetches the bridge through a different getter, but both make the same
            // shareHelper.setDayStyle call on the web view.
            H5VoiceActivity.getFooterSeekBarView(this.activity).setBackgroundColor(this.activity
                    .getResources().getColor(R.color.color_1D1D1F));
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForNetwork(this.activity)).shareHelper
                    .setDayStyle(H5VoiceActivity
                            .getH5WebView(this.activity), 0);
        }
        // The flag is flipped only after the page and footer are restyled, because the branch
        // above tests the old value; reversing the order would apply the style of the mode already
        // in use.
        H5VoiceActivity.setNightMode(this.activity, !H5VoiceActivity.isNightMode(this.activity));
        // The header and the saved preference read the flag after the flip, so both match the
        // style just applied.
        H5VoiceActivity.getHeaderView(this.activity).setNightMode(H5VoiceActivity
                .isNightMode(this.activity));
        // Written under h5_reader_is_night_mode on every switch, so the choice stays in
        // preferences after the activity closes.
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext())
                .putBoolean("h5_reader_is_night_mode", H5VoiceActivity.isNightMode
                (this.activity));
    }
}
