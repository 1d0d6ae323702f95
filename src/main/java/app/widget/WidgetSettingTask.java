package app.widget;

import com.baidu.chengpian.wkappwidgetbusiness.activity.WidgetSettingActivity;

/**
 * Runs refreshIndicatorDots for a fixed position; it keeps a strong reference to the activity while
 * it is held.
 */
public final class WidgetSettingTask implements Runnable {

    public final WidgetSettingActivity activity;

    public final int position;

    public WidgetSettingTask(WidgetSettingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.refreshIndicatorDots(position);
    }

}
