package app.widget;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.wkappwidgetbusiness.activity.WidgetSettingActivity;

/**
 * Forwards every touch to dispatchPagerTouch, whose return value decides whether the event is
 * consumed.
 */
public final class WidgetSettingTouchListener implements View.OnTouchListener {

    public final WidgetSettingActivity activity;

    public WidgetSettingTouchListener(WidgetSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return activity.dispatchPagerTouch(v, event);
    }

}
