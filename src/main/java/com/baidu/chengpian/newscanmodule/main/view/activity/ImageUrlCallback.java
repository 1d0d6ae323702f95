/*
 * Receives the URL of a captured image and routes it by the mode fixed at construction. It either
 * opens the knowledge picture screen, starts the download manager with the URL, or opens the
 * translate detail screen. Empty or null URLs are ignored. Any Throwable raised while routing is
 * caught and dropped, so a failed start leaves the scan screen as it was and gives no feedback.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.knowledgepic.view.activity.ArKnowledgePicActivity;
import com.baidu.chengpian.newscanmodule.translate.view.activity.TranslateDetailActivity;

import app.account.ServiceRegistry;

import app.preview.CaptureResultListener;

public class ImageUrlCallback implements CaptureResultListener {
    private final NewScanActivity activity;
    /**
     * Set by the caller. Values other than 0, 1 and 2 make onResult do nothing.
     */
    private final int mode;

    public ImageUrlCallback(NewScanActivity newScanActivity, int i) {
        this.activity = newScanActivity;
        this.mode = i;
    }

    @Override // app.preview.CaptureResultListener
    public void onResult(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        try {
            // mode: 0 = translate, 1 = knowledge picture, 2 = text extraction
            int i = this.mode;
            if (i == 1) {
                Intent intent = new Intent(this.activity, ArKnowledgePicActivity.class);
                // The URL is passed under the "image_url" extra, the same key the translate branch
                // uses.
                intent.putExtra("image_url", imageUrl);
                this.activity.startActivity(intent);
            } else if (i == 2) {
                // The source is set before start so the service has it when the image opens.
                ServiceRegistry.getInstance().getDownloadManager().setFromType(1);
                ServiceRegistry.getInstance().getDownloadManager().start(this.activity, imageUrl);
            } else if (i == 0) {
                Intent intent = new Intent(this.activity, TranslateDetailActivity.class);
                intent.putExtra("image_url", imageUrl);
                this.activity.startActivity(intent);
            }
        } catch (Throwable unused) {
        }
    }
}
