/*
 * Requests the tab list with the parameters from SkillTabApi and leaves the outcome to
 * TabListCallback, which reports it to the view through getView.
 */
package galberen.list;

import app.httpclient.HttpClientManager2;
import galberen.TabDataView;
import skill.api.SkillTabApi;

/**
 * tab逻辑
 */

public class TabListPresenter {

    public TabDataView view;

    public TabListPresenter(TabDataView view) {
        this.view = view;
    }

    public void loadTabs() {
        SkillTabApi api = new SkillTabApi();
        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getParams(), new TabListCallback(TabListPresenter.this));
    }

    public TabDataView getView() {
        return view;
    }
}
