package presenter;

import contract.TabView;

/**
 * Presenter of the works tab. The tab's content is its web page, so loading data means showing the
 * loading state while the tab is on screen; the page clears it when it has loaded.
 */
public class TabPresenter {
    private final TabView view;

    public TabPresenter(TabView view) {
        this.view = view;
    }

    public void loadData() {
        if (view != null && view.isShow()) {
            view.showLoadingView(true);
        }
    }
}
