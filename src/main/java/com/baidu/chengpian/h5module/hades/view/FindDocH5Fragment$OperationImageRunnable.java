/*
 * Applies an image-operation config to the fragment's operation card. It stores the config on the
 * fragment, sizes the card from the screen width, loads one of four image URLs chosen by mLatType
 * and user state, and then logs a show event. ClickListener later reads the stored imgOperation to
 * open the matching router. The card is hidden when the config is null, has an empty
 * mLatNewUserImgUrl, or has an mShowType other than "0" or "1".
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import imageloader.ImageLoader;

import app.util2.DeviceScreenUtil;

import services.ServiceLocator;

public class FindDocH5Fragment$OperationImageRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FindDocH5Fragment fragment;
    /**
     * Config to apply; null hides the card.
     */
    public CarouselModel.ImgOpeartion imgOperation;

    public FindDocH5Fragment$OperationImageRunnable(FindDocH5Fragment fragment, CarouselModel.ImgOpeartion imgOpeartion) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            context.initArgs = os;
            os[0] = fragment;
            os[1] = imgOpeartion;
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
        this.imgOperation = imgOpeartion;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$13", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Stored before any check, so even a null config replaces the old one and makes later
            // taps on the card do nothing.
            fragment.imgOperation = imgOperation;

            int screenW;

            // mLatNewUserImgUrl gates the whole card, even for configs whose type then loads a
            // different URL.
            if (imgOperation == null || TextUtils.isEmpty(imgOperation.mLatNewUserImgUrl)) {
                fragment.operationCardView.setVisibility(View.GONE);
                return;
            }
            screenW = DeviceScreenUtil.getScreenWidth(AccountManager.getInstance().getAccountState().getContext());

            // Worked example: a 1080 px wide screen at density 3 gives a margin of 45, a width of
            // 990 and a height of (int)(990 / 8.625) = 114.
            int margin = DensityUtils2.dp2px(fragment.getContext(), 15F);
            int caculateW = screenW - 2 * margin;
            int localW = caculateW;
            int localH = (int) (caculateW / 8.625F);

            LinearLayout.LayoutParams lLayout = new LinearLayout.LayoutParams(localW, localH);
            lLayout.leftMargin = margin;
            lLayout.rightMargin = margin;
            lLayout.bottomMargin = margin;
            fragment.operationCardView.setLayoutParams(lLayout);

            // The size is applied before this check, so a card hidden here still carries the new
            // layout.
            if ("0".equals(fragment.imgOperation.mShowType)
                    || "1".equals(fragment.imgOperation.mShowType)) {
                fragment.operationCardView.setVisibility(View.VISIBLE);
            } else {
                fragment.operationCardView.setVisibility(View.GONE);
                return;
            }

            // Same split ClickListener uses. Type "0": a logged-in user whose stored is_vip flag
            // is true gets mLatVipImgUrl, and everyone else gets mLatNoVipImgUrl. Each load shows
            // the default background drawable as its placeholder.
            if ("0".equals(fragment.imgOperation.mLatType)) {
                boolean isVip = PreferenceHelper.getInstance(AccountManager.getInstance().getAccountState().getContext()).getBoolean("is_vip", false);
                if (AccountManager.getInstance().getMember().isLoggedIn() && isVip) {
                    // VIP
                    ImageLoader.getInstance().display(fragment.getActivity(), imgOperation.mLatVipImgUrl,
                            R.drawable.find_doc_img_operation_df_bg, fragment.operationImageView);
                } else {
                    // NO VIP
                    ImageLoader.getInstance().display(fragment.getActivity(), imgOperation.mLatNoVipImgUrl,
                            R.drawable.find_doc_img_operation_df_bg, fragment.operationImageView);

                }
                fragment.operationCardView.setVisibility(View.VISIBLE);
            } else if ("1".equals(fragment.imgOperation.mLatType)) {
                // Type "1" picks the image by the transfer service's new-user check instead of VIP
                // state.
                if (ServiceLocator.getInstance().getDocTransferService().isNewUser()) {
                    // 新用户
                    ImageLoader.getInstance().display(fragment.getActivity(), imgOperation.mLatNewUserImgUrl,
                            R.drawable.find_doc_img_operation_df_bg, fragment.operationImageView);
                } else {
                    // 老用户
                    ImageLoader.getInstance().display(fragment.getActivity(), imgOperation.mLatOldUserImgUrl,
                            R.drawable.find_doc_img_operation_df_bg, fragment.operationImageView);
                }
                fragment.operationCardView.setVisibility(View.VISIBLE);
            }

            // Fires whenever mShowType passes, even if mLatType matched neither branch and no
            // image was loaded.
            BdStatisticsService.getInstance().onEvent("find_doc_img_operation_show", "act_id", 6074);
        }
    }
}
