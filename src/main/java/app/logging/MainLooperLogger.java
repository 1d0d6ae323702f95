/*
 * Installs a Printer as the main thread Looper's message logger, so the looper reports the
 * messages it dispatches. A null printer is skipped, which leaves any earlier printer in place.
 */
package app.logging;

import android.os.Looper;
import android.util.Printer;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;

import looper.MessageLoggingSetter;

@Singleton
@Service
public class MainLooperLogger implements MessageLoggingSetter {
    @Override
    public void setMessageLogging2(Printer printer) {
        if (printer != null) {
            Looper.getMainLooper().setMessageLogging(printer);
        }
    }
}
