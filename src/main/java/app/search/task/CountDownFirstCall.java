/*
 * Action whose call passes the presenter captured at construction to the static
 * WKSearchPresenter.countDownFirst.
 */
package app.search.task;

import com.baidu.datalib.search.presenter.WKSearchPresenter;

import protocol.Action;

public final class CountDownFirstCall implements Action {
    public final WKSearchPresenter presenter;

    public CountDownFirstCall(WKSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        WKSearchPresenter.countDownFirst(presenter);
    }
}
