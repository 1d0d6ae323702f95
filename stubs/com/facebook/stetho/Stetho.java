// Stand-in for Facebook's Stetho debug bridge (not served by a registry): there is no Chrome DevTools
// connection here, so initialising it does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
