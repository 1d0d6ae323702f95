/*
 * Installs block monitoring as a singleton service. install creates or reuses the shared BelvaRen
 * and initializes ComposableContent with it and the given mode. It then passes the resulting
 * ComposableContent instance to the a_2 calls and keeps the a_2 object in blockCanary. Finally it
 * starts the monitor once per service instance and initializes tracking once per process.
 */
package monitor;

import android.content.Context;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.track.Track;
import com.github.moduth.blockcanary.a_2;

import canary.ComposableContent;
import task.CloseViewTask;

@Singleton
@Service
public class BlockCanaryService implements CloseViewTask {
    public static BelvaRen monitor;
    public static volatile boolean trackInitialized;
    public a_2 blockCanary;
    /**
     * Set by startMonitor, so the printer config is applied to blockCanary's printer only on the
     * first call.
     */
    public boolean started = false;

    public static void initTrack(Context context) {
        if (!trackInitialized) {
            trackInitialized = true;
            Track.d().g(context);
        }
    }

    @Override // task.CloseViewTask
    public boolean hasActiveMonitor() {
        return MonitorHub.getInstance().hasActiveListener();
    }

    @Override // task.CloseViewTask
    public void install(Context context, int mode) {
        // monitor is static, so a single BelvaRen is shared by all service instances and
        // reused across install calls.
        if (monitor == null) {
            monitor = new BelvaRen();
        }
        // Must run before the two ComposableContent.get() calls below, which read what init set
        // up.
        ComposableContent.init(context, monitor, mode);
        a_2.j(ComposableContent.get());
        a_2 canary = a_2.e();
        this.blockCanary = canary;
        canary.b(ComposableContent.get());
        startMonitor();
        initTrack(context);
    }

    public final void startMonitor() {
        if (!this.started) {
            this.started = true;
            // Requires install to have set monitor and blockCanary first; calling startMonitor
            // before install would dereference nulls.
            monitor.dumpTo(this.blockCanary.g());
        }
    }
}
