/*
 * Plays the AI-suggestion loading animation once the dialog's video download succeeds. The dialog
 * passes in the url. On success, the callback asks the history store for that url's local path and
 * plays the file on the dialog's animation view in a loop.
 */
package com.baidu.datalib.docedit.dialog;

import android.text.TextUtils;

import app.account.ServiceRegistry;
import app.download.BaseCallback2;

import java.io.File;

public class AiSuggestionLoadCallback extends BaseCallback2 {
    public final WKDocEditNameDialog dialog;
    public final String url;

    public AiSuggestionLoadCallback(WKDocEditNameDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onSuccess(String resType) {
        String videoPath = ServiceRegistry.getInstance().getHistoryStore().getFilePath(dialog.getContext(), url);
        // If the store reports no path, the animation is left unstarted and nothing else reports
        // it.
        if (!TextUtils.isEmpty(videoPath)) {
            File videoFile = new File(videoPath);
            WKDocEditNameDialog.getSuggestionLoading(dialog).setSourceFile(videoFile);
            WKDocEditNameDialog.getSuggestionLoading(dialog).setLooping(true);
            WKDocEditNameDialog.getSuggestionLoading(dialog).play();
        }
    }
}
