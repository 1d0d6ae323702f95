/*
 * Page-change listener for a view flipper that keeps a search bar and a tab list. When a page is
 * selected, it passes the bar, the list and the selected position to the bar's static
 * forwardSearchWordAt.
 */
package ui.listener;

import com.baidu.chengpian.uniformcomponent.ui.widget.ListenableViewFlipper;
import com.baidu.cp.tab.redesigned.view.MainTabTopSearchBar3120;

import java.util.List;

public final class TopSearchBarPageListener implements ListenableViewFlipper.OnPageChangeListener {
    
    public final MainTabTopSearchBar3120 searchBar;
    /**
     * A raw list held by reference, so later changes to it show up in later page selections.
     */
    public final List tabs;
    
    public TopSearchBarPageListener(MainTabTopSearchBar3120 searchBar, List tabs) {
        this.searchBar = searchBar;
        this.tabs = tabs;
    }
    
    @Override
    public final void onPageSelected(int position) {
        MainTabTopSearchBar3120.forwardSearchWordAt(searchBar, tabs, position);
    }
}
