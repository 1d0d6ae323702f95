/*
 * Posted to the main thread after the background wait rebuilds the sections, to hand the
 * presenter's displayItems to the listener with false as the first argument.
 */
package com.baidu.datalib.search.presenter;

class ResultDeliverRunnable implements Runnable {

    private final IFetchSearchResultListener listener;

    private final WKSearchPresenter presenter;

    public ResultDeliverRunnable(WKSearchPresenter presenter, IFetchSearchResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFetchResult(false, presenter.displayItems);
    }

}
