/*
 * Starts the Stetho debugging tool only when isDebug is true; otherwise the call does nothing.
 */
package component.toolkit.utils.debugtool;

import android.content.Context;

import com.facebook.stetho.Stetho;

public class DebugToolManager {

    public static void initialize(Context context, boolean isDebug) {
        if(isDebug) {
            Stetho.initializeWithDefaults(context);
        }

    }
}
