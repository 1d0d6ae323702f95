/*
 * Routes bus events to the folder detail activity by event type: each type either schedules a
 * background callback on the cache manager, forwards a file path and transfer state from a Bundle
 * payload, or triggers a refresh, reload or collect-sync step through the activity's static
 * helpers. Nothing runs once the activity is finishing. The handler keeps no state of its own; the
 * only shared flag it changes is the activity's upload-checked flag, which it sets before it
 * starts status polling.
 */
package com.baidu.datalib.detail;

import android.os.Bundle;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

import app.account.ServiceRegistry;

public class BusEventHandler implements EventHandler {
    public final WkDataLibFolderDetailActivity activity;

    public BusEventHandler(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the activity is finishing are dropped, so late deliveries do
        // not touch a page that is closing.
        if (activity.isFinishing()) {
            return;
        }
        if (event.getType() == 150) {
            // The reload callback is handed to the cache manager to run, so this branch returns at
            // once.
            ServiceRegistry.getInstance().getCacheManager().execute(new DataReloadCallback(this));
        } else if (event.getType() == 160) {
            // Transfer events without a Bundle payload are ignored; the event code itself is
            // passed on as the state, with progress 0 and an empty doc id.
            if (event.getData() instanceof Bundle) {
                String filePath = ((Bundle) event.getData()).getString("filePath");
                WkDataLibFolderDetailActivity.updateFileTransferState(activity, 160, filePath, 0, "");
            }
        } else if (event.getType() == 161) {
            if (event.getData() instanceof Bundle) {
                String filePath = ((Bundle) event.getData()).getString("filePath");
                WkDataLibFolderDetailActivity.updateFileTransferState(activity, 161, filePath, 0, "");
            }
        } else if (event.getType() == 159) {
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle) event.getData();
                String filePath = bundle.getString("filePath");
                // getInt yields 0 when the key is absent, so a progress event without a value
                // reports zero.
                int progress = bundle.getInt("progress");
                WkDataLibFolderDetailActivity.updateFileTransferState(activity, 159, filePath, progress, "");
            }
        } else if (event.getType() == 251) {
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle) event.getData();
                String filePath = bundle.getString("filePath");
                String docId = bundle.getString("docId");
                WkDataLibFolderDetailActivity.updateFileTransferState(activity, 251, filePath, 0, docId);
                // Only the first finished upload on page type 3 starts polling
                if (WkDataLibFolderDetailActivity.getPageType(activity) == 3
                        && !WkDataLibFolderDetailActivity.isUploadDocChecked(activity)) {
                    // The flag is set before polling starts, so a later 251 event on the same page
                    // finds it true and starts no second poll.
                    WkDataLibFolderDetailActivity.setUploadDocChecked(activity, true);
                    WkDataLibFolderDetailActivity.invokePollDocStatus(activity, docId);
                }
            }
        } else if (event.getType() == 184) {
            // A repeat inside the throttle window is dropped, so a quick double tap refreshes only
            // once.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            WkDataLibFolderDetailActivity.invokeRefreshIfBookAvailable(activity);
        } else if (event.getType() == 185) {
            WkDataLibFolderDetailActivity.invokeRefreshDataAndAdapter(activity);
        } else if (event.getType() == 264) {
            // Folder refresh here, and reload on 265, happen only on page type 0; other page types
            // ignore these events.
            if (WkDataLibFolderDetailActivity.getPageType(activity) == 0) {
                WkDataLibFolderDetailActivity.invokeRefreshFolderData(activity);
            }
        } else if (event.getType() == 265) {
            if (WkDataLibFolderDetailActivity.getPageType(activity) == 0) {
                WkDataLibFolderDetailActivity.invokeReloadData(activity);
            }
        } else if (event.getType() == 266) {
            WkDataLibFolderDetailActivity.invokeShowCollectLoading(activity);
        } else if (event.getType() == 267) {
            // The Boolean payload is unboxed and handed straight to the activity as the pending
            // collect-sync flag.
            boolean show = (Boolean) event.getData();
            WkDataLibFolderDetailActivity.invokeSetPendingCollectSync(activity, show);
        } else if (event.getType() == 308) {
            ServiceRegistry.getInstance().getCacheManager().execute(new BooleanResultCallback(this));
        }
    }
}
