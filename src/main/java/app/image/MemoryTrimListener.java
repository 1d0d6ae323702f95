/*
 * Records the most recent memory-pressure level the app saw while running, in a static field that
 * other code can read.
 */
package app.image;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public class MemoryTrimListener implements android.content.ComponentCallbacks2 {

    /**
     * -1 means no running-state pressure has been recorded yet; the value is never reset.
     */
    public static int lastTrimLevel = -1;

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {
        lastTrimLevel = ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
    }

    @Override
    public void onTrimMemory(int level) {
        // Background trim levels are ignored, so only the three running levels overwrite the
        // stored value.
        if (TRIM_MEMORY_RUNNING_CRITICAL == level || TRIM_MEMORY_RUNNING_LOW == level || TRIM_MEMORY_RUNNING_MODERATE == level) {
            lastTrimLevel = level;
        }
    }
}
