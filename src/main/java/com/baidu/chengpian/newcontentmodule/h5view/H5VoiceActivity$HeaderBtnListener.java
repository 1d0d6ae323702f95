/*
 * Handles taps on the CommonH5HeaderView of an H5VoiceActivity. The back button finishes the
 * activity with no transition, unless it is a subject page and invokeSubjectTipDialog returns
 * true. The right text sends an H5 command, but only when the network is available. The right
 * button either builds a share card or opens a MenuMoreDialog, depending on which drawable
 * rightResourceId names. Title and image-text taps do nothing beyond the $ic and MagiRain hook
 * checks.
 */
package com.baidu.chengpian.newcontentmodule.h5view;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.widget.CommonH5HeaderView;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

import bridge.WebBridgeEvent;

import account.AccountManager;

import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;

import statistics.StatisticsHelper;

public class H5VoiceActivity$HeaderBtnListener implements CommonH5HeaderView.HeaderBtnListener {
    // Hot-patch hook; when set it may replace any method body of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public H5VoiceActivity activity;

    public H5VoiceActivity$HeaderBtnListener(H5VoiceActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag set, the hook's init body runs instead and the activity field
            // is not assigned here.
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
    public void onTitleClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$14", "onTitleClick", "V", "")) {
            // Title taps have no body of their own, so only a hook can give them behaviour.
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onRightTextClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$14", "onRightTextClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Without a network the command is not sent; a short toast is shown and the tap is
        // dropped, not retried.
        if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
            WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string
                    .nc_network_not_available);
            return;
        }
        H5VoiceActivity.invokeDealH5Command(this.activity);
    }

    @Override
    public void onImageTextClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$14", "onImageTextClick", "V", "")) {
            // Like title taps, image-text taps do nothing unless a hook supplies a body.
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onBackClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$14", "onBackClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only on a subject page does invokeSubjectTipDialog get a say: a true result keeps the
        // activity open, and false falls through to finish.
        if (H5VoiceActivity.isSubjectPage(activity)) {
            if (H5VoiceActivity.invokeSubjectTipDialog(activity)) {
                return;
            }
        }
        activity.finish();
        // Passing 0 for both animations closes the activity with no exit transition; the call
        // follows finish() so it applies to this close.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onRightBtnClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048580, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/h5view/H5VoiceActivity$14", "onRightBtnClick", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // rightResourceId picks the action: the share drawable builds a share card, the more
        // drawable opens the menu dialog, and any other value makes the tap do nothing.
        if (activity.rightResourceId == R.drawable.nc_ic_right_share) {
            // A new WenkuBook is built on each tap and filled only with the share URL, title,
            // description and small picture URL read from the activity.
            WenkuBook shareBook = new WenkuBook();
            shareBook.shareUrl = H5VoiceActivity.getShareClickUrl(activity);
            shareBook.mTitle = H5VoiceActivity.getShareTitle(activity);
            shareBook.shareDes = H5VoiceActivity.getShareDes(activity);
            shareBook.shareSmallPicUrl = H5VoiceActivity.getSharePicUrl(activity);
            ((WebBridgeEvent) H5VoiceActivity.getBridgeEventForReader(activity)).requestShareCard(activity,
                    shareBook, 1);
            // Both statistics calls get the web view's current URL. invokeShareClickStatis
            // receives 1 here, while MoreMenuClickListener.onFirstMenuClick passes 2.
            H5VoiceActivity.invokeShareClickStatis(activity, 1,
                    H5VoiceActivity.getH5WebView(activity).getUrl());
            H5VoiceActivity.invokeShareRightButtonClickStatis(activity, H5VoiceActivity.getH5WebView(activity).getUrl());
        } else if (activity.rightResourceId == R.drawable.nc_h5_reader_more) {
            // The menu that MoreMenuClickListener.onSecondMenuClick later shows with
            // invokeShowMenu is hidden before the dialog opens.
            H5VoiceActivity.invokeHideMenu(activity);
            // A new MenuMoreDialog is created on every tap and stored on the activity, replacing
            // the earlier one. It gets the current night mode and the activity's more-menu
            // listener, whose second entry dismisses this stored dialog.
            H5VoiceActivity.setExchangeDialog(activity, new MenuMoreDialog(activity,
                    R.style.MoreDialog, H5VoiceActivity.isNightMode(activity), H5VoiceActivity.getMoreMenuClickListener(activity)));
            H5VoiceActivity.getExchangeDialog(activity).setCanceledOnTouchOutside(true);
            Window window = H5VoiceActivity.getExchangeDialog(activity).getWindow();
            // Without a window the dialog cannot be placed, so it is not shown and no statistics
            // are sent, though the new dialog stays stored on the activity.
            if (window == null) {
                return;
            }

            // Fresh LayoutParams replace the window's defaults. With TOP | END gravity, x and y
            // are offsets from the top end corner, so the dialog sits 21dp in from the end edge
            // and 45dp down from the top.
            WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
            wl.y = DensityUtils2.dp2px(activity, 45f);
            wl.x = DensityUtils2.dp2px(activity, 21f);
            wl.gravity = Gravity.TOP | Gravity.END;
            window.setAttributes(wl);
            // The attributes are set before show, so the dialog opens already in place.
            H5VoiceActivity.getExchangeDialog(activity).show();
            // The same click is logged to both statistics services.
            StatisticsHelper.logEvent("h5_more_click", R.string
                    .nc_stat_h5_more);
            BdStatisticsService.getInstance().sendEvent("h5_more_click", "act_id", 5128);
        }
    }
}
