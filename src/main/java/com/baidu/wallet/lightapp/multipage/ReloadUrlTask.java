/*
 * Refreshes the active cell, either by opening a new cell for the URL or by reloading its current
 * web view.
 */
package com.baidu.wallet.lightapp.multipage;

import android.text.TextUtils;

import com.baidu.wallet.lightapp.business.offlinecache.LangbridgeCacheManager;

public class ReloadUrlTask implements Runnable {

    public final LangbridgeCell owner;

    public final String url;

    public final String targetUrl;

    public ReloadUrlTask(LangbridgeCell owner, String url, String targetUrl) {
        this.owner = owner;
        this.url = url;
        this.targetUrl = targetUrl;
    }

    @Override
    public void run() {
        if (owner.isActiveCell()) {
            // A new cell is created unless currentUrl equals both url and targetUrl. For example,
            // currentUrl "a", url "a" and a null targetUrl take this branch, and the cache manager
            // gets url because targetUrl is empty.
            if (owner.currentUrl != null && (!owner.currentUrl.equals(url) || !owner.currentUrl.equals(targetUrl))) {
                if (!TextUtils.isEmpty(targetUrl)) {
                    LangbridgeCacheManager.getInstance().handleLoadUrl(owner.getCellContainer().getLangbridgeHash(),
                            targetUrl);
                } else {
                    LangbridgeCacheManager.getInstance().handleLoadUrl(owner.getCellContainer().getLangbridgeHash(),
                            url);
                }
                if (owner.getCellContainer().createLangbridgeCell(url, false, false, targetUrl)) {
                    LangbridgeCell.onNewCellCreated(owner);
                }
            } else {
                // A null currentUrl also lands here; loadFinished is cleared so the cell counts as
                // loading again.
                if (owner.webView != null) {
                    owner.webView.reload();
                    owner.loadFinished = false;
                }
            }
        }
    }
}
