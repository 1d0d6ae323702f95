package initializer;

import android.content.Context;

import app.render2.CacheRegistry;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Sets up what the rendered views need before the first one is built: the application context
 * and the Fresco image pipeline their images load through.
 */
public final class CacheInitializer {

    private CacheInitializer() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            return;
        }
        CacheRegistry.setAppContext(context);
        initFresco(CacheRegistry.getAppContext());
    }

    /**
     * Initialises Fresco on first use when initialize was not called or did not succeed.
     */
    public static ImagePipeline getImagePipeline() {
        if (!Fresco.hasBeenInitialized()) {
            initFresco(CacheRegistry.getAppContext());
        }
        return Fresco.getImagePipeline();
    }

    private static synchronized void initFresco(Context context) {
        if (context == null || Fresco.hasBeenInitialized()) {
            return;
        }
        try {
            Fresco.initialize(context);
        } catch (Throwable t) {
            // Without native libraries the views show no images; the renderer goes on.
            t.printStackTrace();
        }
    }
}
