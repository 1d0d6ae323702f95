/*
 * Listens for dispatcher events of type 220 carrying a pack id and, when it matches the fragment's
 * loaded pack, marks that pack as downloaded and rebinds it.
 */
package com.baidu.datalib.bundlesales;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

/**
 * 批量下载事件处理器
 */
public class DocsEventHandler implements EventHandler {
    final WKDataLibBundleSalesDocsFragment fragment;

    public DocsEventHandler(WKDataLibBundleSalesDocsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        final int eventType = event.getType();
        // Type 220 is also the key the fragment registers this handler under in initViews and
        // removes it from in onDetach.
        if (eventType == 220) {
            try {
                String packId = (String) event.getData();
                // 忽略大小写
                if (packId.equalsIgnoreCase(String.valueOf(fragment.dataManager.data.packId))) {
                    // Setting download to 1 makes bindDocs keep the list but hide the
                    // batch-download bar.
                    fragment.dataManager.data.download = 1;
                    fragment.bindDocs(fragment.dataManager.data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
