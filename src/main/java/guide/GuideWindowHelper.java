/*
 * Builds a net-disk guide view and shows it in a guide window anchored to the bottom centre of the
 * activity's decor view, with a fade animation and automatic dismissal after 5000 ms. When the
 * window closes, ClearDocumentListener blanks the stored document reader id and title.
 */
package guide;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.onlinewenku.view.widget.NetDiskTransGuideView;
import com.baidu.chengpian.uniformcomponent.R;

/**
 * 在页面底部显示网盘引导浮层，5 秒后自动消失
 */

public class GuideWindowHelper {

  public static void showNetDiskGuide(Activity activity, int startY) {
    View guideView = new NetDiskTransGuideView(activity);
    // The guide spans the full width, and its height wraps its content.
    RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    guideView.setLayoutParams(params);
    // The window is not focusable but is touchable and accepts outside touches.
    new GuideWindow.Builder(activity).setContentView(guideView)
        .setColorDrawable(new ColorDrawable())
        .setFocusable(false)
        .setTouchable(true)
        .setOutsideTouchable(true)
        .setAnimationStyle(R.style.Dialog_Animation_Fade)
        .setOnDismissListener(new ClearDocumentListener())
        .showAtLocationWithAutoDismiss(activity.getWindow().getDecorView(),
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
            startY, 5000);
  }
}
