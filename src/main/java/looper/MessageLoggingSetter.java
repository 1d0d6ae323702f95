package looper;

import android.util.Printer;

/**
 * Installs the printer that a looper writes a line to before and after each message it runs.
 */
public interface MessageLoggingSetter {

    void setMessageLogging2(Printer printer);
}
