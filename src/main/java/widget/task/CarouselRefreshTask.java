package widget.task;

import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;

/**
 * Switches the carousel to its next image and updates every carousel widget, off the main thread.
 */
public final class CarouselRefreshTask implements Runnable {

    public final Context context;

    public CarouselRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ImageCarouselWidgetProvider.showNextImageDirect(context);
    }
}
