package app.aigc.host;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

/**
 * Applies a layout lock state to whichever chat fragment is current when it runs.
 */
public final class LayoutLockTask implements Runnable {
    private final boolean captured;

    public LayoutLockTask(boolean captured) {
        this.captured = captured;
    }

    @Override
    public void run() {
        AiCreationFragmentManager.updateLayoutLock(captured);
    }
}
