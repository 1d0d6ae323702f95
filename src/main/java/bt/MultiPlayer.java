package bt;

import com.baidu.wkcircle.index.view.guessyoulike.DocGuessYouLikeCoverView;

import stats2.ResultCallback;

/**
 * Hides the cover placeholder of a "guess you like" document once the bottom half of a PPT cover has loaded.
 */
public class MultiPlayer extends ResultCallback {
    private final DocGuessYouLikeCoverView view;

    public MultiPlayer(DocGuessYouLikeCoverView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(int code, Object data) {
        DocGuessYouLikeCoverView.callHidePlaceholderOnPpt(view);
    }
}
