package counter;

import com.baidu.datalib.mindmap.widget.MindMapTopBar;

/**
 * Refreshes the history counter of a mind map top bar.
 */
public class UpdateCounterRunnable implements Runnable {
    public final MindMapTopBar topBar;

    public UpdateCounterRunnable(MindMapTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public void run() {
        topBar.updateCounterView();
    }
}
