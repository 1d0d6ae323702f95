/*
 * Runnable that defers a carousel widget tick. It keeps a context and a broadcast PendingResult
 * and hands both to the provider's static onCarouselTick when it runs.
 */
package widget.task;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;

public final class CarouselUpdateTask implements Runnable {
    
    public final Context context;
    /**
     * A PendingResult from goAsync keeps the broadcast open until finish is called, so it is
     * passed on intact.
     */
    public final BroadcastReceiver.PendingResult pendingResult;
    
    public CarouselUpdateTask(Context context, BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.pendingResult = pendingResult;
    }
    
    @Override
    public final void run() {
        ImageCarouselWidgetProvider.onCarouselTick(context, pendingResult);
    }
}
