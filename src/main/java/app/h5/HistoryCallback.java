/*
 * Merges server search history into the presenter's local history and builds the keyword list
 * shown to the user. On success, server entries are appended to the presenter's history, which
 * HistoryComparator then sorts by time, larger values first. On both the normal and the error
 * path, the history is folded into the shared list, skipping repeats and stopping at 10 keywords,
 * and the list is handed to the view. HistoryLoader sets the presenter's history before this
 * callback is created, because both paths read it without a null check.
 */
package app.h5;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;
import com.baidu.chengpian.h5module.model.bean.SearchHistoryServerBean;

import app.download.StatusCallback;

import java.util.Collections;
import java.util.List;

public class HistoryCallback extends StatusCallback {

    public final HistoryLoader loader;
    /**
     * The keyword list that HistoryLoader creates empty; it is filled here and then passed to the
     * view.
     */
    public final List list;

    public HistoryCallback(HistoryLoader loader, List list) {
        this.loader = loader;
        this.list = list;
    }

    @Override
    public void onFailure(int code, String tip) {
        // On failure only local history is used, still without repeats and capped at 10 keywords.
        if (SearchPresenter.getHistory(loader.presenter).size() > 0) {
            for (SearchHistoryBean item : SearchPresenter.getHistory(loader.presenter)) {
                if (list.contains(item.mKeyword)) {
                    continue;
                }
                if (list.size() < 10) {
                    list.add(item.mKeyword);
                } else {
                    break;
                }
            }
        }
        if (SearchPresenter.getView(loader.presenter) != null) {
            SearchPresenter.getView(loader.presenter).onHistoryDataReturn(list);
        }
    }

    @Override
    public void onSuccess(int code, String json) {
        try {
            SearchHistoryServerBean serverBean = JSON.parseObject(json, SearchHistoryServerBean.class);
            if (serverBean != null && serverBean.mData != null && serverBean.mData.size() > 0) {
                for (SearchHistoryServerBean.DataBean item : serverBean.mData) {
                    // Entries without a keyword are dropped. The time is stored as a string, which
                    // HistoryComparator parses back to an int.
                    if (TextUtils.isEmpty(item.mKeyword)) {
                        continue;
                    }
                    SearchHistoryBean historyBean = new SearchHistoryBean();
                    historyBean.mTime = String.valueOf(item.mTime);
                    historyBean.mKeyword = item.mKeyword;
                    SearchPresenter.getHistory(loader.presenter).add(historyBean);
                }
            }
            // Sorting after the append puts server and local entries in one order by time.
            Collections.sort(SearchPresenter.getHistory(loader.presenter), loader.presenter.new HistoryComparator());
        } catch (Exception e) {
            e.printStackTrace();
            // After a parse error the list is emptied, and the finally block rebuilds it from the
            // history that is present.
            list.clear();
        } finally {
            // For example, 12 distinct keywords in history give the first 10 in sorted order; a
            // repeated keyword is skipped and does not count toward the 10.
            if (SearchPresenter.getHistory(loader.presenter).size() > 0) {
                for (SearchHistoryBean item : SearchPresenter.getHistory(loader.presenter)) {
                    if (list.contains(item.mKeyword)) {
                        continue;
                    }
                    if (list.size() < 10) {
                        list.add(item.mKeyword);
                    } else {
                        break;
                    }
                }
            }
            if (SearchPresenter.getView(loader.presenter) != null) {
                SearchPresenter.getView(loader.presenter).onHistoryDataReturn(list);
            }
        }
    }
}
