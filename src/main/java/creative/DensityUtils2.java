package creative;

import com.baidu.cp.tab.creative.widget.ValdeNorVideoContainerView;

/**
 * Stops playback in a template video container, on the thread it is posted to.
 */
public class DensityUtils2 implements Runnable {
    private final ValdeNorVideoContainerView view;

    public DensityUtils2(ValdeNorVideoContainerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.stopPlayback();
    }
}
