package bt;

import com.baidu.wkcircle.index.view.guessyoulike.DocGuessYouLikeCoverView;

import stats2.ResultCallback;

/**
 * Hides the cover placeholder of a "guess you like" document once a document cover has loaded.
 */
public class MediaServiceCallback extends ResultCallback {
    private final DocGuessYouLikeCoverView view;

    public MediaServiceCallback(DocGuessYouLikeCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocGuessYouLikeCoverView.callHidePlaceholderOnDoc(view);
    }
}
