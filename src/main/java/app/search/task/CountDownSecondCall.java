/*
 * Action whose call passes the presenter captured at construction to the static
 * WKSearchPresenter.countDownSecond.
 */
package app.search.task;

import com.baidu.datalib.search.presenter.WKSearchPresenter;

import protocol.Action;

public final class CountDownSecondCall implements Action {
    public final WKSearchPresenter presenter;

    public CountDownSecondCall(WKSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        WKSearchPresenter.countDownSecond(presenter);
    }
}
