/*
 * Action whose call passes the presenter captured at construction to the static
 * WKSearchPresenter.countDownThird.
 */
package app.search.task;

import com.baidu.datalib.search.presenter.WKSearchPresenter;

import protocol.Action;

public final class CountDownThirdCall implements Action {
    public final WKSearchPresenter presenter;

    public CountDownThirdCall(WKSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        WKSearchPresenter.countDownThird(presenter);
    }
}
