/*
 * Handles taps on a UserCenterBannerView. It opens the banner's jump URL in the host activity when
 * one is set, then logs a statistics action carrying the banner id. The banner data is read
 * through getBannerData at click time, so bindData must have stored it first.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class BannerClickListener implements View.OnClickListener {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * The banner data is read from this view on every click, so a later bindData changes what the
   * next click opens.
   */
  public final UserCenterBannerView bannerView;

  public BannerClickListener(UserCenterBannerView bannerView) {
    this.bannerView = bannerView;
  }

  @Override
  public void onClick(View view) {
    Interceptable $ic = this.$ic;
    // When an interceptor is installed and returns a result, the normal click handling is skipped.
    if ($ic != null && $ic.invokeL(1048576, this, view) != null) {
      return;
    }

    if (!TextUtils.isEmpty(UserCenterBannerView.getBannerData(bannerView).mJumpUrl)) {
      ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) bannerView.getContext(), UserCenterBannerView.getBannerData(bannerView).mJumpUrl);
    }
    // This is logged even when the URL is empty, so every click is counted.
    BdStatisticsService.getInstance().addAct("6941", "act_id", "6941", "bannerId", UserCenterBannerView.getBannerData(bannerView).id);
  }
}
