package interceptor;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handlers that may take the reader's back action before the reader closes. Primary handlers
 * are asked first, then secondary ones; the first that returns true consumes the back action.
 */
public class BackInterceptor {

    /** Takes the back action; true when it handled it. */
    public interface Handler {
        boolean onBack(Context context);
    }

    private static final BackInterceptor INSTANCE = new BackInterceptor();

    private final List<Handler> primary = new CopyOnWriteArrayList<>();
    private final List<Handler> secondary = new CopyOnWriteArrayList<>();

    public static BackInterceptor getInstance() {
        return INSTANCE;
    }

    public void addPrimary(Handler handler) {
        if (handler != null && !primary.contains(handler)) {
            primary.add(handler);
        }
    }

    public void addSecondary(Handler handler) {
        if (handler != null && !secondary.contains(handler)) {
            secondary.add(handler);
        }
    }

    public void remove(Handler handler) {
        primary.remove(handler);
        secondary.remove(handler);
    }

    public boolean interceptBackPrimary(Context context) {
        return ask(primary, context);
    }

    public boolean interceptBackSecondary(Context context) {
        return ask(secondary, context);
    }

    /** Same as {@link #interceptBackPrimary(Context)}. */
    public boolean interceptBack(Context context) {
        return interceptBackPrimary(context);
    }

    /** Same as {@link #interceptBackSecondary(Context)}. */
    public boolean consumeBack(Context context) {
        return interceptBackSecondary(context);
    }

    private static boolean ask(List<Handler> handlers, Context context) {
        for (Handler handler : handlers) {
            if (handler.onBack(context)) {
                return true;
            }
        }
        return false;
    }
}
