/*
 * Creates each thread as a plain new Thread around the given Runnable, adding no naming or other
 * setup.
 */
package thread;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadFactory;

public class NormalThreadFactory implements ThreadFactory {

    public NormalThreadFactory() {
    }

    @Override
    public Thread newThread(@Nullable Runnable r) {
        return new Thread(r);
    }
}
