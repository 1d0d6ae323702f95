package datalib.widget;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;

/**
 * Hands the events the folder list registers for (175, 176, 300) to the fragment.
 */
public final class FragmentEventHandler implements EventHandler {
    public final WkDataLibFolderListFragment fragment;

    public FragmentEventHandler(WkDataLibFolderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event evt) {
        WkDataLibFolderListFragment.dispatchEvent(fragment, evt);
    }
}
