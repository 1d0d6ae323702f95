package notch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

/**
 * Sizes the placeholder views that keep a menu clear of the status bar and the screen notch.
 */
public final class StatusBarStyle {

    private StatusBarStyle() {
    }

    /** Gives the view the height of the status bar, so content below it starts under the bar. */
    public static void setupNotchView(Context context, View notchView) {
        if (context == null || notchView == null) {
            return;
        }
        ViewGroup.LayoutParams params = notchView.getLayoutParams();
        int height = DensityUtils2.getStatusBarHeight(context);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        notchView.setLayoutParams(params);
    }
}
