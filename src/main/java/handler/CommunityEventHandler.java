package handler;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.cpgc.tab.view.CpGcTabFragment;

/**
 * Hands the app events the community tab listens to over to that tab.
 */
public class CommunityEventHandler implements EventHandler {
    private final CpGcTabFragment fragment;

    public CommunityEventHandler(CpGcTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        CpGcTabFragment.dispatchEvent(fragment, event);
    }
}
