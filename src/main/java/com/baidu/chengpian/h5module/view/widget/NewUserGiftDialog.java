/*
 * A non-cancelable dialog for a new-user gift. setEntity stores the bean and rebuilds the content.
 * The image and the button appear only when the bean provides an image URL, a button title and a
 * button router. A click on the image or button opens that router through the shelf manager. A
 * click on close sends a statistics event and dismisses, and showing or clicking the button sends
 * its own events.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.NewUserGiftBean;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

public class NewUserGiftDialog extends Dialog implements View.OnClickListener {

  public static final String STATUS_TOAST = "toast";
  public static final String STATUS_POP_WINDOW = "pop_window";

  public ImageView picImage;
  public TextView picButton;
  public View buttonContainer;
  public View closeButton;
  public String status;

  public Context context;

  public NewUserGiftBean giftBean;

  public NewUserGiftDialog(@NonNull Context context) {
    super(context, R.style.TransparentDialog);
    this.context = context;
  }

  /**
   * Call this before show so the content is built. Each call inflates the layout again and
   * replaces the views.
   */
  public void setEntity(NewUserGiftBean bean) {
    this.giftBean = bean;
    refresh();
  }


  public final void refresh() {
    bindData();
  }


  public final void bindData() {
    // 是否可手动关闭弹窗
    setCancelable(false);
    setContentView(R.layout.new_user_gift_dialog_layout);
    //画像
    picImage = findViewById(R.id.dialog_pic_image);
    //按钮
    picButton = findViewById(R.id.dialog_pic_btn);
    //按钮容器和关闭按钮
    buttonContainer = findViewById(R.id.btn_contenter);
    closeButton = findViewById(R.id.dialog_pic_close);
    //为关闭按钮绑定点击
    closeButton.setOnClickListener(this);
    ClickThrottle.setTouchAlphaFeedback(closeButton);
    // With a null bean or missing data, only the close button gets wired and the image and button
    // keep their layout defaults.
    if (giftBean != null && giftBean.mData != null && giftBean.mData.mShowData != null) {
      status = giftBean.mData.mStatus;
      //1.为画像绑定点击跳转

      if (!TextUtils.isEmpty(giftBean.mData.mShowData.mImg)) {
        picImage.setVisibility(View.VISIBLE);
        ProtocolManager.getInstance().getImageLoader().loadImage(picImage, giftBean.mData.mShowData.mImg);
        picImage.setOnClickListener(this);
      }


      //2.为按钮绑定文字，跳转，背景色
      NewUserGiftBean.ShowData showData = giftBean.mData.mShowData;
      String buttonTitle = showData.mButtonTitle;
      String buttonRouter = showData.buttonClickRouter;

      // Both a title and a router are needed for the button. If either is empty the button is
      // hidden, and a different statistics event is sent from the one sent when it is shown.
      if (TextUtils.isEmpty(buttonTitle) || TextUtils.isEmpty(buttonRouter)) {
        buttonContainer.setVisibility(View.GONE);

        BdStatisticsService.getInstance().sendEvent("6462","act_id",6462);
      } else {
        //可点击
        ClickThrottle.setTouchAlphaFeedback(buttonContainer);
        buttonContainer.setVisibility(View.VISIBLE);
        picButton.setText(buttonTitle);
        buttonContainer.setOnClickListener(this);
        if (!TextUtils.isEmpty(giftBean.mData.mShowData.mButtonColor)) {
          try {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse. The
            // catch keeps the layout's default background.
            int color = Color.parseColor(giftBean.mData.mShowData.mButtonColor);
            picButton.setBackgroundColor(color);
          } catch (Exception e) {
          }
        }

        BdStatisticsService.getInstance().sendEvent("6459","act_id",6459);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Exceptions thrown here are caught and ignored, such as a ClassCastException when the context
    // is not an Activity. In that case the click has no effect.
    try {
      if (v.getId() == R.id.dialog_pic_image) {
        // Opening the image router leaves the dialog showing. Only the close button calls dismiss.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) context, giftBean.mData.mShowData.imageClickRouter);
      } else if (v.getId() == R.id.btn_contenter) {

        BdStatisticsService.getInstance().sendEvent("6460","act_id",6460);

        //按钮
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) context, giftBean.mData.mShowData.buttonClickRouter);
      } else if (v.getId() == R.id.dialog_pic_close) {

        BdStatisticsService.getInstance().sendEvent("6461","act_id",6461);
        dismiss();
      }
    } catch (Exception e) {

    }
  }
}
