package app.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.chengpian.wkappwidgetbusiness.activity.WidgetSettingActivity;

/**
 * Passes each page and its ViewPager2 offset (0 is centred, ±1 adjacent) to scaleCardView.
 */
public final class WidgetSettingPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public final void transformPage(View view, float position) {
        WidgetSettingActivity.scaleCardView(view, position);
    }

}
