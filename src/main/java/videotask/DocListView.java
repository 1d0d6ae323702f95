package videotask;

import com.baidu.cpmilletcircle.view.MelviRelVideoContainerView;

/**
 * Stops playback in a Melvi-Rel video container when run.
 */
public class DocListView implements Runnable {
    private final MelviRelVideoContainerView container;

    public DocListView(MelviRelVideoContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        MelviRelVideoContainerView.stopFor(container);
    }
}
