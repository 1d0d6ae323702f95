package cynodex;

import com.ixvivik.flashpaintkit.api.YXAPI;

import stats2.ResultCallback;

/**
 * Recognition result callback.
 * Code 3 carries voice input text; other codes are passed on as
 * recognition status.
 */
public class RecognizeCallback extends ResultCallback {

    private final CynoDexEventHandler handler;

    public RecognizeCallback(CynoDexEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int code, Object extdata) {
        if (code == 3) {
            YXAPI.syncVoiceText(extdata != null ? extdata.toString() : "");
        } else {
            YXAPI.syncRecognizeStatus(code, extdata != null ? extdata.toString() : "");
        }
    }

    @Override
    public void onError(int code, Object extdata) {
        YXAPI.syncRecognizeStatus(code, extdata != null ? extdata.toString() : "");
    }
}
