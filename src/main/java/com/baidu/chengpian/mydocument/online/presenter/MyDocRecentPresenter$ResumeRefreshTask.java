/*
 * Runnable that the presenter posts 200 ms after resume; when run, it reloads the view history.
 */
package com.baidu.chengpian.mydocument.online.presenter;

public class MyDocRecentPresenter$ResumeRefreshTask implements Runnable {
    public final MyDocRecentPresenter presenter;

    public MyDocRecentPresenter$ResumeRefreshTask(MyDocRecentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.loadMoreData();
    }
}
