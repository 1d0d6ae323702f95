package videotask;

import com.baidu.cpmilletcircle.view.MelviRelVideoContainerView;

/**
 * Starts playback in a Melvi-Rel video container when run.
 */
public class CloseViewTask implements Runnable {
    private final MelviRelVideoContainerView container;

    public CloseViewTask(MelviRelVideoContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        MelviRelVideoContainerView.playFor(container);
    }
}
