package creative;

import com.baidu.cp.tab.creative.widget.ValdeNorVideoContainerView;

/**
 * Starts or resumes playback in a template video container, on the thread it is posted to.
 */
public class AppContextProvider implements Runnable {
    private final ValdeNorVideoContainerView view;

    public AppContextProvider(ValdeNorVideoContainerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startPlayback();
    }
}
