/*
 * Loads skill list pages for the view's tab. loadData requests 10 items for the current page, and
 * SkillListCallback increments page after each valid reply, so pages 1, 2, 3 and so on are fetched
 * in turn.
 */
package galberen.list;

import app.httpclient.HttpClientManager2;
import galberen.TabListView;
import skill.api.SkillListApi;

/**
 * 技能详情列表逻辑
 */

public class SkillListPresenter {

    public int page;
    public TabListView view;

    public SkillListPresenter(TabListView view) {
        this.page = 1;
        this.view = view;
    }

    public TabListView getView() {
        return view;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 加载tab数据
     */
    public void loadData(boolean clear) {
        // Without a view no request is sent.
        if (view == null) return;
        // A clearing load restarts at page 1 and shows the loading view; an appending load shows
        // none.
        if (clear) {
            page = 1;
            view.showLoadingView(true);
        }
        SkillListApi api = new SkillListApi();
        HttpClientManager2.getInstance().getWithParams(api.getUrl(), api.getParams(view.getTabKey(), page, 10), new SkillListCallback(SkillListPresenter.this, clear));
    }


}
