/*
 * Handles the response to uploadPreviewImage. onSuccess is empty, so the reply is ignored whatever
 * its code or body.
 */
package audio.playback;

import app.download.StatusCallback;

public class UploadImageCallback extends StatusCallback {
    private final StoryMediaSharePresenter presenter;

    public UploadImageCallback(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onSuccess(int code, String result) {
    }
}
