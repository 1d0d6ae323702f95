/*
 * Triggers tab loading: refresh and fetchTabs both hand a new TabsLoadCallback for this presenter
 * to loader, which starts as a NoOpResultCallback and, being public, can be replaced.
 */
package galberen.list;

import galberen.SkillTabCallback;
import util.callback.NoOpResultCallback;
import util.callback.ResultCallback;

/**
 * 加载tab的逻辑
 */

public class TabsPresenter{

    public SkillTabCallback view;
    public ResultCallback loader;

    public TabsPresenter(SkillTabCallback callback) {
        view = callback;
        loader = new NoOpResultCallback();
    }

    public void refresh(){
        fetchTabs();
    }

    public final void fetchTabs() {
        loader.onResult(new TabsLoadCallback(this));
    }

}
