package topbar;

import com.baidu.datalib.docedit.listener.OnTopBarClickListener;

/**
 * Holds the listener of the editor page on screen, so its top bar can reach it.
 */
public class TopBarEventCenter {
    private static final TopBarEventCenter INSTANCE = new TopBarEventCenter();

    private OnTopBarClickListener listener;

    public static TopBarEventCenter getInstance() {
        return INSTANCE;
    }

    public void register(OnTopBarClickListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        this.listener = null;
    }

    public OnTopBarClickListener getListener() {
        return listener;
    }
}
