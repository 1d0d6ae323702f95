/*
 * Merges local recent-history entries with the server browse list and uploads the result. Ordinary
 * documents go to syncBrowseDocs and shareFolder entries to uploadReadingTime, each keyed by docId
 * with a time in seconds. A two-flag array shared by DocSyncCallback and FolderSyncCallback lets
 * the later of the two trigger a full unfiltered reload.
 */
package app.folder2;

import com.baidu.datalib.list.entity.DocBrowseResponse;
import com.baidu.datalib.list.entity.DocItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.account.ServiceRegistry;
import stats2.ResultCallback;

public class RecentDocsMergeCallback extends ResultCallback {
    public final DocListPresenter presenter;
    public final List localDocs;

    public RecentDocsMergeCallback(DocListPresenter presenter, List localDocs) {
        this.presenter = presenter;
        this.localDocs = localDocs;
    }

    @Override
    public void onSuccess(int i, Object result) {
        DocBrowseResponse.Data data = (DocBrowseResponse.Data) result;
        List<DocItemEntity> serverDocs = data.list;
        List<DocItemEntity> docItems = new ArrayList<>();
        // Local entries are added first, so wherever DocItemEntity equality treats two entries as
        // duplicates, the local one is kept.
        if (localDocs.size() > 0) {
            docItems.addAll(localDocs);
        }
        if (serverDocs.size() > 0) {
            docItems.addAll(serverDocs);
        }
        // 去重
        LinkedHashSet<DocItemEntity> docItemEntitySet = new LinkedHashSet<>(docItems);
        docItems = new ArrayList<>(docItemEntitySet);
        docItems.subList(0, docItems.size() < 100 ? docItems.size() : 99);
        // Sorted newest first, with second and millisecond times compared on one scale by
        // DocTimeComparator.
        Collections.sort(docItems, new DocTimeComparator(this));
        Map<String, String> docs = new HashMap<>();
        Map<String, Long> shareDocs = new HashMap<>();
        for (DocItemEntity item : docItems) {
            if (item == null) {
                continue;
            }
            String time = item.time;
            // 13-digit times are milliseconds and become seconds, so "1700000000123" becomes
            // "1700000000". Other lengths pass through unchanged.
            if (time.length() == 13) {
                time = String.valueOf(Long.parseLong(item.time) / 1000);
            }
            if ("shareFolder".equals(item.contentType)) {
                shareDocs.put(item.docId, Long.valueOf(time));
            } else {
                docs.put(item.docId, time);
            }
        }
        // Slot 0 belongs to the document sync and slot 1 to the shareFolder upload. Both start
        // false, so the first callback to finish never reloads.
        final boolean[] host_counted = new boolean[]{false, false};
        ServiceRegistry.getInstance().getShelfManager()
            .syncBrowseDocs(docs, new DocSyncCallback(this, host_counted));
        ServiceRegistry.getInstance().getActionHandler().uploadReadingTime(shareDocs,
            new FolderSyncCallback(this, host_counted));
    }

    @Override
    public void onError(int i, Object data) {
        // The flag tells the view whether nothing had loaded yet.
        presenter.view.onLoadFail(presenter.pageOffset == 0);
    }
}
