package callback;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ImageView;

import com.baidu.chengpian.bdreader.ui.listener.BDReaderResourceListener;

/**
 * Holds the listeners the reader host hands to the page views: page image loading and taps,
 * image address resolution, and resource updates.
 */
public class ReaderCallbackManager {

    /** Page image loading and taps on images. */
    public interface ImageListener {
        void onImageLoadStarted(ImageView imageView);

        void onImageLoadFailed(ImageView imageView);

        void onImageClick(Context context, int code, Object bookData, Rect rect, int index, String note);
    }

    /** Turns an image path of the document into the address to load. */
    public interface ReaderListener {
        String getImageUrl(String path, int page, int type, Rect rect, int scale, int y, int top);
    }

    /** Runs a command a page element carries, such as a link. */
    public interface CommandListener {
        void handleCommand(Context context, String command);
    }

    /** The listeners set by the host; any of them may be null. */
    public static class Callbacks {
        public ImageListener listener;
        public CommandListener commandListener;
        public ReaderListener readerListener;
        public BDReaderResourceListener resourceListener;
    }

    private static final ReaderCallbackManager INSTANCE = new ReaderCallbackManager();

    private volatile Callbacks callbacks;

    public static ReaderCallbackManager getInstance() {
        return INSTANCE;
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void clear() {
        callbacks = null;
    }
}
