package app.h5;

import com.baidu.chengpian.h5module.presenter.PicBookCreationPresenter;

/**
 * Hands the already cached picture book tabs to the listener, on whichever thread runs it.
 */
public class AlreadyRequestedClickListener implements Runnable {
    public final PicBookCreationPresenter.OnFetchListener listener;

    public AlreadyRequestedClickListener(PicBookCreationPresenter.OnFetchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PicBookCreationPresenter.requestCachedTabs(listener);
    }
}
