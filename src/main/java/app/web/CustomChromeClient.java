/*
 * Chrome client that can replace the WebView's default video poster with a blank 1x1 alpha-only
 * bitmap, and that raises the database quota whenever it is exceeded.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.WebStorage;

import androidx.annotation.Nullable;

import service.web.system.AgentWebChromeClient;

public class CustomChromeClient extends AgentWebChromeClient {
    public int videoPosterMode = 0;

    public CustomChromeClient() {
    }

    public CustomChromeClient(int mode) {
        videoPosterMode = mode;
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Mode 1 returns a 1x1 ALPHA_8 bitmap. Any other mode, or an exception while that bitmap
        // is created, falls back to the parent's poster.
        if (videoPosterMode == 1) {
            try {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            } catch (Exception e) {
                return super.getDefaultVideoPoster();
            }
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the estimated size, so an estimate of 5 MB gives a 10 MB quota; the current
        // and total quotas are ignored.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
    }
}
