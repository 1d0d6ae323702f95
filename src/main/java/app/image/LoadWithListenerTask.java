/*
 * Loads a URL into an image view with no placeholder and attaches the given request listener,
 * whose hooks run before the ListenerBitmapTarget sets the bitmap. The target keeps a reference
 * back to this task.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

public class LoadWithListenerTask implements Runnable {
    public final Context context;
    public final String url;
    public final RequestListener listener;
    public final ImageView view;
    public final ImageLoader2 imageLoader;

    public LoadWithListenerTask(ImageLoader2 imageLoader, Context context, String url, RequestListener listener, ImageView view) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Any exception from building or starting the request is printed and dropped, so the
            // listener is not told about it.
            imageLoader.buildRequest(context, url, null)
                    .addListener(listener)
                    .into(new ListenerBitmapTarget(this, view));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
