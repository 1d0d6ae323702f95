/*
 * Receives one value of any type together with a context.
 */
package stats2;

import android.content.Context;

public interface ValueCallback2 {
    void onValue(Context context, Object json);
}
