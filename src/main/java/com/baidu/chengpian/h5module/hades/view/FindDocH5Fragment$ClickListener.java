/*
 * Handles clicks for the find-doc fragment's views, dispatching on the view id. The label button
 * opens the label activity; the operation image opens a router chosen by user state; the right
 * icon opens the search page; the gift button opens the gift page; the close button hides the gift
 * bar. It reads fragment fields set elsewhere, such as imgOperation from OperationImageRunnable
 * and searchUrl. Ids other than these five do nothing.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.view.FindDocLabelActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import services.ServiceLocator;

public class FindDocH5Fragment$ClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment whose fields are read and whose activity hosts every page opened here.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$ClickListener(FindDocH5Fragment fragment) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{view},
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$10", "onClick", "V",
                    "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            int id = view.getId();
            if (id == R.id.selected_label_btn) {
                if (null != fragment) {
                    // The current label name is saved on the fragment before the label activity
                    // starts, and a statistics event follows.
                    fragment.selectedLabelName = fragment.getSelectedLabelName();
                    FindDocLabelActivity.start(fragment.getActivity());
                    BdStatisticsService.getInstance().onEvent("find_doc_modify_label_click", "act_id", 5833);
                }
            } else if (id == R.id.img_operation_view) {
                // imgOperation stays null until OperationImageRunnable has run, so an earlier
                // click does nothing, not even the statistics event.
                if (fragment.imgOperation != null) {
                    // Router choice follows the same rules OperationImageRunnable uses for the
                    // image. Type "0" splits by logged-in VIP; for example, a logged-in user whose
                    // is_vip flag is false gets mLatNoVipRouter. Type "1" splits by new versus old
                    // user.
                    if ("0".equals(fragment.imgOperation.mLatType)) {
                        // A missing is_vip key reads as false, so such users get the non-VIP
                        // router.
                        boolean isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAccountState().getContext()).getBoolean("is_vip", false);
                        if (AccountManager.getInstance().getMember().isLoggedIn() && isVip) {
                            ServiceLocator.getInstance().getDocTransferService().openRouter(
                                    fragment.getActivity(),
                                    fragment.imgOperation.mLatVipRouter);
                        } else {
                            ServiceLocator.getInstance().getDocTransferService().openRouter(
                                    fragment.getActivity(),
                                    fragment.imgOperation.mLatNoVipRouter);
                        }
                    } else if ("1".equals(fragment.imgOperation.mLatType)) {
                        if (ServiceLocator.getInstance().getDocTransferService().isNewUser()) {
                            ServiceLocator.getInstance().getDocTransferService().openRouter(
                                    fragment.getActivity(),
                                    fragment.imgOperation.mLatNewUserRouter);
                        } else {
                            ServiceLocator.getInstance().getDocTransferService().openRouter(
                                    fragment.getActivity(),
                                    fragment.imgOperation.mLatOldUserRouter);
                        }
                    }

                    // Sent for any non-null imgOperation, even when mLatType is neither "0" nor
                    // "1" and no router opened.
                    BdStatisticsService.getInstance().onEvent("find_doc_img_operation_click", "act_id", 6075);
                }
            } else if (id == R.id.iv_right_icon) {
                // With a null or empty searchUrl the icon does nothing.
                if (!TextUtils.isEmpty(fragment.searchUrl)) {
                    ServiceLocator.getInstance().getWebService().openWebPage(fragment.getActivity(), "",
                            fragment.searchUrl, true);
                }
            } else if (id == R.id.iv_gift_btm) {
                // When isFastClick reports a rapid repeat, the tap is ignored and the gift page is
                // not opened again.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ServiceLocator.getInstance().getDocTransferService().openGiftPage(fragment.getActivity());
            } else if (id == R.id.iv_close) {
                // Only hides the bar; nothing in this listener shows it again.
                fragment.giftBottomView.setVisibility(View.GONE);
            }
        }
    }

}
