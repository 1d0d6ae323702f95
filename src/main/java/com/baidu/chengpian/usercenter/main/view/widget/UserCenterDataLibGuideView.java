/*
 * Inflates a guide layout with a close button and reports taps on that button through an optional
 * UserCenterDatalibGuideViewListener. The button's GuideCloseListener looks the listener up
 * through getListener at click time, so setListener can be called at any point after construction
 * and takes effect on the next tap.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class UserCenterDataLibGuideView extends RelativeLayout {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public UserCenterDatalibGuideViewListener listener;
  /**
   * Each constructor stores this before calling initView, because initView inflates the layout
   * with it.
   */
  public Context context;
  public WKImageView closeButton;

  public UserCenterDataLibGuideView(Context context) {
    super(context);
    this.context=context;
    initView();
  }
  public UserCenterDataLibGuideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context=context;
    initView();
  }
  public UserCenterDataLibGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context=context;
    initView();
  }

  public static UserCenterDatalibGuideViewListener getListener(UserCenterDataLibGuideView view) {
    return view.listener;
  }

  public final void initView() {
    Interceptable $ic = this.$ic;
    if (!($ic != null && $ic.invokeV(1048576, this) != null)) {
      LayoutInflater.from(context).inflate(R.layout.layout_user_center_datalib_guide,this);
      closeButton = this.findViewById(R.id.guide_close_btn);
      closeButton.setOnClickListener(new GuideCloseListener(this));
    }
  }


  public void setListener(UserCenterDatalibGuideViewListener listener) {
    Interceptable $ic = this.$ic;
    if ($ic != null && $ic.invokeL(1048577, this, listener) != null) {
      return;
    }

    // Replaces any earlier listener; passing null makes close taps do nothing.
    this.listener = listener;
  }

  /**
   * Callback for the close button. The view itself does not hide or remove anything on close; that
   * is left to the implementer.
   */
  public interface UserCenterDatalibGuideViewListener {
    void onClose();
  }

}
