package playertools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import app.share.FastBlur;

/**
 * Loads a picture off the main thread, scaled to fit within maxWidth x maxHeight and blurred
 * by blurRadius (0 for none). Subclasses take the result in onPostExecute.
 */
public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private Context context;
    private final String url;
    private final int blurRadius;
    private final int maxWidth;
    private final int maxHeight;

    public BitmapLoadTask(Context context, String url, int blurRadius, int maxWidth, int maxHeight) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.url = url;
        this.blurRadius = blurRadius;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        Context ctx = context;
        if (ctx == null || url == null || url.isEmpty() || isCancelled()) {
            return null;
        }
        try {
            Bitmap bitmap = Glide.with(ctx).asBitmap().load(url).submit(maxWidth, maxHeight).get();
            if (bitmap == null || blurRadius <= 0 || isCancelled()) {
                return bitmap;
            }
            return FastBlur.blur(bitmap, blurRadius, false);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
    }

    /** Drops the context; a task released before it runs loads nothing. */
    public void release() {
        context = null;
    }
}
