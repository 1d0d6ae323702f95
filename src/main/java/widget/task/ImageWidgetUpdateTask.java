/*
 * Runnable that, when run, has the image widget provider show the image at the given URL with the
 * stored context.
 */
package widget.task;

import android.content.Context;

import com.baidu.chengpian.wkappwidgetbusiness.provider.OpenImageWidgetProvider;

public final class ImageWidgetUpdateTask implements Runnable {
    
    public final Context context;
    public final String imageUrl;
    
    public ImageWidgetUpdateTask(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public final void run() {
        OpenImageWidgetProvider.showImageWidget(context, imageUrl);
    }
}
