/*
 * A banner for the user center. initView inflates the layout and sizes the image to the screen
 * width minus margins at a fixed aspect ratio. bindData shows or hides the view from a dialog
 * entity, loads its image, attaches a BannerClickListener and logs an exposure action. The click
 * listener reads data back through getBannerData, so clicks only work after a successful bindData.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader2;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.ScreenUtils;

import java.util.Locale;

public class UserCenterBannerView extends RelativeLayout {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public WKImageView bannerImage;
  /**
   * Set by bindData and read by BannerClickListener through getBannerData.
   */
  public NewCommonDialogEntity.DataEntity data;

  public UserCenterBannerView(@NonNull Context context) {
    this(context, null);
  }

  public UserCenterBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public static NewCommonDialogEntity.DataEntity getBannerData(UserCenterBannerView view) {
    return view.data;
  }

  public final void initView() {
    Interceptable $ic = this.$ic;
    if (!($ic != null && $ic.invokeV(1048576, this) != null)) {
      LayoutInflater.from(getContext()).inflate(R.layout.view_user_center_banner, this);
      bannerImage = findViewById(R.id.banner_iv);
      bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);

      // banner keeps a 343:68 aspect ratio
      int width = ScreenUtils.getScreenWidth() - DeviceUtils2.dpToPxGlobal(18.0F);
      // Integer division truncates the height. For example, a 1080 px screen where 18 dp converts
      // to 54 px gives a width of 1026 and a height of 1026 * 68 / 343 = 203.
      int heightPx = width * 68 / 343;
      LayoutParams params = new LayoutParams(width, heightPx);
      // The 9 dp left margin is half of the 18 dp taken from the width, so the image sits centred
      // horizontally.
      params.leftMargin = DeviceUtils2.dpToPxGlobal(9.0F);
      bannerImage.setLayoutParams(params);

      setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f8f8f8));
    }
  }

  public void bindData(NewCommonDialogEntity dialogEntity) {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeL(1048577, this, dialogEntity) != null) {
      return;
    }

    // A null entity or missing data hides the whole view. The previously stored data and click
    // listener are left as they were.
    if (dialogEntity != null && dialogEntity.mData != null) {
      setVisibility(VISIBLE);
      data = dialogEntity.mData;
      loadImage(data.mImg);
      setOnClickListener(new BannerClickListener(this));
      // This is logged once per successful bind, not each time the banner becomes visible.
      BdStatisticsService.getInstance().addAct("6940", "act_id", "6940", "bannerId", data.id);
    } else {
      setVisibility(GONE);
    }
  }

  public final void loadImage(String url) {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeL(1048578, this, url) != null) {
      return;
    }

    try {
      if (!TextUtils.isEmpty(url)) {
        // URLs containing ".gif" anywhere, in any letter case, go through loadDirect. Others use
        // loadWithDefaults, for which the context is cast to Activity.
        if (url.toLowerCase(Locale.getDefault()).contains(".gif")) {
          ImageLoader2.getInstance().loadDirect(getContext(), url, bannerImage);
        } else {
          ImageLoader2.getInstance().loadWithDefaults((Activity) getContext(), url, bannerImage);
        }
      }
    } catch (Exception e) {
    }
  }
}
