/*
 * Runs when SearchPresenter.loadHistory starts it. It loads local search history into the
 * presenter, using an empty list when the query returns null so that HistoryCallback can read it
 * safely, then requests server history with a fresh keyword list and a HistoryCallback that merges
 * the two.
 */
package app.h5;

import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;

import app.account.ServiceRegistry;
import app.search.history.SearchHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryLoader implements Runnable {
    public final SearchPresenter presenter;

    public HistoryLoader(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        SearchPresenter.setHistory(presenter, SearchHistoryManager.getInstance().queryHistory(null));
        if (SearchPresenter.getHistory(presenter) == null) {
            SearchPresenter.setHistory(presenter, new ArrayList<SearchHistoryBean>());
        }
        List<String> showList = new ArrayList<>();
        ServiceRegistry.getInstance().getShelfManager().loadHistoryAsync(new HistoryCallback(this, showList));
    }
}
