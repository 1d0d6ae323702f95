/*
 * Receives the result of the loadShareData request and discards both the result and any error, so
 * that request changes nothing on the presenter or its view.
 */
package audio.playback;

import video.ResultCallback;

public class EmptyPreviewCallback implements ResultCallback<Object> {
    private final StoryMediaSharePresenter presenter;

    public EmptyPreviewCallback(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onResult(Object object, boolean paging) {
    }

    @Override
    public void onError(String errorMsg) {
    }
}
