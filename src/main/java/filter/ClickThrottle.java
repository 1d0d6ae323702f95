package filter;

import com.baidu.datalib.tab.view.WkDataLibTabItemFragment;
import com.baidu.datalib.tab.widget.FilterPopupWindow;

import java.util.List;

/**
 * Hands the types chosen in the filter popup to the data lib tab page.
 */
public class ClickThrottle implements FilterPopupWindow.OnSelectChangeListener {
    public final WkDataLibTabItemFragment fragment;

    public ClickThrottle(WkDataLibTabItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectChange(List<String> statusList) {
        fragment.updateSelectedTypes(statusList);
    }
}
