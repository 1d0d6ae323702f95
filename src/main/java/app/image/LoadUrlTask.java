/*
 * Runnable that loads a URL as a bitmap straight into an ImageView with Glide, using resource ids
 * for the placeholder and error images. The URL is first passed through HttpClientManager2, and a
 * null context falls back to the host app's context.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;

public class LoadUrlTask implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final int placeholderId;
    public final int errorId;
    public final int priorityIndex;
    public final ImageView view;
    public LoadUrlTask(ImageLoader2 imageLoader2, Context context, String url, int placeholderId, int errorId, int priorityIndex, ImageView view) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholderId = placeholderId;
        this.errorId = errorId;
        this.priorityIndex = priorityIndex;
        this.view = view;
    }
    @Override
    public void run() {
        try {
            Context tmpContext = context;
            String _url = HttpClientManager2.getInstance().resolveUrl(url);
            // Glide.with needs a context, so a null one is replaced with the application context
            // from ProtocolManager's host provider.
            if (tmpContext == null) tmpContext = ProtocolManager.getInstance().getHostProvider().getAppContext();
            // DiskCacheStrategy.ALL keeps both the original data and the decoded result in the
            // disk cache.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // GenericTransitionOptions.with reads priorityIndex as a view animation resource id,
            // so the value passed in must name an animation.
            com.bumptech.glide.Glide.with(tmpContext)
                .asBitmap()
                .apply(options)
                .load(_url)
                .transition(com.bumptech.glide.GenericTransitionOptions.with(priorityIndex))
                .into(view);
        } catch (Throwable e) {
            // Anything thrown while resolving the URL or starting the load is printed and
            // swallowed, so it never leaves run.
            e.printStackTrace();
        }
    }
}
