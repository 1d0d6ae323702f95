package widget.task;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider;

/**
 * Loads the random widget's current image and shows it in the given widgets, off the main thread.
 */
public final class WidgetImageTask implements Runnable {

    public final Context context;
    public final String imageUrl;
    public final String docId;
    public final int layoutId;
    public final AppWidgetManager manager;
    public final int[] ids;

    public WidgetImageTask(Context context, String imageUrl, String docId, int layoutId, AppWidgetManager manager, int[] ids) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.docId = docId;
        this.layoutId = layoutId;
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public final void run() {
        RandomWidgetProvider.doUpdateWidgetImage(context, imageUrl, docId, layoutId, manager, ids);
    }
}
