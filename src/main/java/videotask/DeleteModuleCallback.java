package videotask;

import com.baidu.cpmilletcircle.view.MelviRelVideoContainerView;

/**
 * Pauses playback in a Melvi-Rel video container when run.
 */
public class DeleteModuleCallback implements Runnable {
    private final MelviRelVideoContainerView container;

    public DeleteModuleCallback(MelviRelVideoContainerView container) {
        this.container = container;
    }

    @Override
    public void run() {
        MelviRelVideoContainerView.pauseFor(container);
    }
}
