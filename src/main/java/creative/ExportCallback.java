package creative;

import com.baidu.cp.tab.creative.widget.ValdeNorVideoContainerView;

/**
 * Pauses playback in a template video container, on the thread it is posted to.
 */
public class ExportCallback implements Runnable {
    private final ValdeNorVideoContainerView view;

    public ExportCallback(ValdeNorVideoContainerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pausePlayback();
    }
}
