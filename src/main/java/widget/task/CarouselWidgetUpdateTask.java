package widget.task;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;

/**
 * Loads the current carousel image and shows it in the given widgets, off the main thread.
 */
public final class CarouselWidgetUpdateTask implements Runnable {

    public final Context context;
    public final String url;
    public final AppWidgetManager manager;
    public final int[] ids;

    public CarouselWidgetUpdateTask(Context context, String url, AppWidgetManager manager, int[] ids) {
        this.context = context;
        this.url = url;
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public final void run() {
        ImageCarouselWidgetProvider.updateAppWidgetBitmap(context, url, manager, ids);
    }
}
