package handler;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.cpworks.tab.view.CpWorksTabFragment;

/**
 * Hands the app events the works tab listens to over to that tab.
 */
public class TabEventHandler implements EventHandler {
    private final CpWorksTabFragment fragment;

    public TabEventHandler(CpWorksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        CpWorksTabFragment.dispatchEvent(fragment, event);
    }
}
