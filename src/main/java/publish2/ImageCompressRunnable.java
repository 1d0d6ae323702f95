/*
 * Starts image compression by handing a source path to the presenter's fetchItem, along with a
 * ResultCallback adapter that forwards the outcome to this runnable's CompressResultCallback. The
 * media constructor sources the path from the media's compress path, and the string constructor
 * uses the raw path.
 */
package publish2;

import android.text.TextUtils;

import app.publish.PublishPresenter;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;

public class ImageCompressRunnable implements Runnable {

    public CpLocalMedia media;
    public String path;
    public PublishPresenter compressor;
    public long maxSizeKb = 100;

    public CompressResultCallback callback;

    public interface CompressResultCallback {

        void onSuccess(String compressPath);

        void onFailure(String msg);
    }

    public ImageCompressRunnable(CpLocalMedia media, PublishPresenter compressor, CompressResultCallback callback) {
        this.media = media;
        this.compressor = compressor;
        this.callback = callback;
    }

    public ImageCompressRunnable(String path, PublishPresenter compressor, CompressResultCallback callback) {
        this.path = path;
        this.compressor = compressor;
        this.callback = callback;
    }

    /**
     * Static accessor through which the adapter callbacks reach this runnable's callback field.
     */
    public static CompressResultCallback getCallback(ImageCompressRunnable runnable) {
        return runnable.callback;
    }

    @Override
    public void run() {
        // Media takes precedence over path; if media is null and path is empty, run returns
        // without invoking either callback method.
        if (media != null) {
            compressor.fetchItem(media.getCompressPath(), new LocalMediaCallback(this));
        } else if (!TextUtils.isEmpty(path)) {
            compressor.fetchItem(path, new PathCallback(this));
        }
    }
}
