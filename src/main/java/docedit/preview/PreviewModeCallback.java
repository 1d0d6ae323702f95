/*
 * A WebView value callback that casts the received value to String and passes it, with the preview
 * flag and listener it was built with, to the presenter's static applyMode.
 */
package docedit.preview;

import android.webkit.ValueCallback;

import com.baidu.datalib.docedit.preview.presenter.WkDocEditPreviewPresenter;

public final class PreviewModeCallback implements ValueCallback {
    public final boolean previewMode;
    public final WkDocEditPreviewPresenter.OnPreviewModeChangedListener listener;

    public PreviewModeCallback(boolean previewMode, WkDocEditPreviewPresenter.OnPreviewModeChangedListener listener) {
        this.previewMode = previewMode;
        this.listener = listener;
    }

    @Override
    public final void onReceiveValue(Object value) {
        WkDocEditPreviewPresenter.applyMode(this.previewMode, this.listener, (String) value);
    }
}
