package tabhost;

import android.view.View;

/**
 * A page with bottom or top tabs that tells its tab pages when a tab is selected.
 */
public interface TabChangeHost {

    interface OnTabSelectedListener {
        void onTabSelected(int tab);

        /**
         * The view that scrolls the page's content, for the host to scroll or watch.
         */
        View getScrollView();
    }
}
