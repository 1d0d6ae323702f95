/*
 * A one-time overlay anchored to the top of the window. It shows a bitmap snapshot of a view at
 * that view's vertical position, together with a tip text. showUserCenterDataLibGuide checks a
 * stored counter, captures the view and its offset, shows the dialog and then increments the
 * counter. onCreate sets the content, configures the window and binds the views, in that order.
 * show() schedules a DismissTask to close the dialog after five seconds, and tapping the root
 * layout, touching outside or cancelling also closes it.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class UserCenterDataLibGuideDialog extends Dialog {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public Bitmap snapshot;
  public String tips;
  /**
   * Vertical offset of the snapshot from the top of the dialog window, applied as the snapshot's
   * top margin in initViews.
   */
  public int topMargin;

  public ConstraintLayout rootLayout;
  public WKImageView snapshotImage;
  public WKTextView tipsText;
  /**
   * Kept so that DismissTask can check, through getHostContext, whether the host activity is still
   * alive.
   */
  public Context context;

  public UserCenterDataLibGuideDialog(@NonNull Context context, @NonNull Bitmap snapshot, String tips, int topMargin) {
    super(context, com.baidu.chengpian.uniformcomponent.R.style.commonDialog);
    this.snapshot = snapshot;
    this.tips = tips;
    this.topMargin = topMargin;
    this.context = context;
  }

  public static Context getHostContext(UserCenterDataLibGuideDialog dialog) {
    return dialog.context;
  }

  public static int getShowUserCenterDataLibGuideTimes() {
    Interceptable $ic = UserCenterDataLibGuideDialog.$ic;
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(65539, null);
      if (invokeV != null) {
        return invokeV.intValue;
      }
    }

    // Defaults to 0 when nothing has been saved yet, so the first call allows the guide to show.
    return PrefsStore.getInstance().getInt("key_user_center_data_lib_guide_times", 0);
  }

  public static void showUserCenterDataLibGuide(@NonNull Context context, @NonNull View view, String tips) {
    Interceptable $ic = UserCenterDataLibGuideDialog.$ic;
    if ($ic != null && $ic.invokeLLL(65540, null, context, view, tips) != null) {
      return;
    }
    int showTimes = getShowUserCenterDataLibGuideTimes();
    // 只显示一次
    if (showTimes > 0 || TextUtils.isEmpty(tips)) return;
    // Empty tips also suppress the guide, without touching the counter.
    try {
      int[] pos = new int[2];
      view.getLocationInWindow(pos);
      int statusBar = ProcessUtils.getDeviceLevel(context);
      // For example, a view at window y 300 with 75 returned by getDeviceLevel gives a top margin
      // of 225.
      int topMargin = pos[1] - statusBar;
      Bitmap snapshotImage = BitmapUtils.viewToBitmap(view);
      new UserCenterDataLibGuideDialog(context, snapshotImage, tips, topMargin).show();
      // The counter is saved only after show() returns without throwing. An exception earlier in
      // the try block leaves the counter unchanged, so a later call may try again.
      PrefsStore.getInstance().saveInt("key_user_center_data_lib_guide_times", ++showTimes);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void configureWindow() {
    Interceptable $ic = this.$ic;
    if (!($ic != null && $ic.invokeV(1048576, this) != null)) {
      try {
        setCancelable(true);
        // Back presses and touches outside the window close the dialog as well, in addition to the
        // root tap and the timed dismiss.
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and content height, anchored to the top, so topMargin is measured from the
        // top of the window.
        lp.gravity = Gravity.TOP;

        Window dialogWindow = getWindow();
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_data_lib_guide_animation);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @LayoutRes
  public final int getLayoutId() {
    Interceptable $ic = this.$ic;
    if ($ic != null) {
      InterceptResult invokeV = $ic.invokeV(1048577, this);
      if (invokeV != null) {
        return invokeV.intValue;
      }
    }
    return R.layout.view_user_center_data_lib_guide;
  }

  public final void initViews() {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeV(1048578, this) != null) {
      return;
    }
    rootLayout = findViewById(R.id.cl_content);

    snapshotImage = findViewById(R.id.wiv_data_lib_snapshot);
    tipsText = findViewById(R.id.wiv_data_lib_tips);
    // A null snapshot leaves the layout's own image in place.
    if (snapshot != null) {
      snapshotImage.setImageBitmap(snapshot);
    }

    if (!TextUtils.isEmpty(tips)) {
      tipsText.setVisibility(View.VISIBLE);
      tipsText.setText(tips);
    } else {
      tipsText.setVisibility(View.GONE);
    }

    // Only the top margin is replaced; the other margins from the layout file are kept.
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) snapshotImage.getLayoutParams();
    layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    snapshotImage.setLayoutParams(layoutParams);

    rootLayout.setOnClickListener(v -> dismiss());
  }

  // =================================================================
  // Dialog 生命周期
  // =================================================================

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeL(1048580, this, savedInstanceState) != null) {
      return;
    }
    super.onCreate(savedInstanceState);
    // setContentView must come first, because initViews looks its views up with findViewById,
    // which only finds them once content is set.
    setContentView(getLayoutId());
    configureWindow();
    initViews();
  }

  @Override
  public void show() {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeV(1048581, this) != null) {
      return;
    }

    super.show();
    // Five seconds after each show, the DismissTask closes the dialog if it is still showing. The
    // task keeps a reference to the dialog until it runs.
    TaskExecutor2.postDelayed(new DismissTask(this), 5000L);
  }
}
