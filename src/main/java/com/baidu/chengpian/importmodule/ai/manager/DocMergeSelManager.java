/*
 * Keeps one shared list of documents picked for merging, held as two parallel lists of items and
 * their ids. After each addItem or removeDoc it tells every registered listener the new count.
 * Callers get the single instance from InstanceHolder through getInstance. toTransEntities turns
 * the current items into DocMergeTransEntity objects in the order they were picked.
 */
package com.baidu.chengpian.importmodule.ai.manager;

import android.text.TextUtils;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.DocMergeTransEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocMergeSelManager {

    /**
     * Kept in step with docIds: addItem and removeDoc change both lists, so the count sent to
     * listeners matches the items.
     */
    public List<ConvertDocItem.DocItem> docItems;
    public List<String> docIds;
    public List<DataRefreshListener> listeners;

    public DocMergeSelManager(){
        docItems = new ArrayList<>();
        docIds = new ArrayList<>();
        listeners = new ArrayList<>();
    }

    public static class InstanceHolder {
        public final static DocMergeSelManager INSTANCE = new DocMergeSelManager();

        public static DocMergeSelManager getInstance() {
            return INSTANCE;
        }
    }

    public static DocMergeSelManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * There is no duplicate check, so adding the same document twice stores it twice and raises
     * the count by two.
     */
    public void addItem(ConvertDocItem.DocItem item) {
        docItems.add(item);
        docIds.add(item.docId);
        notifyListeners();
    }

    /**
     * Returns the live list, so a caller that changes it alters the selection without any listener
     * being told.
     */
    public List<String> getDocIds() {
        return docIds;
    }

    public List<DocMergeTransEntity> toTransEntities() {
        List<DocMergeTransEntity> transEntities = new ArrayList<>();
        for (ConvertDocItem.DocItem docItem : docItems) {
            DocMergeTransEntity transEntity = new DocMergeTransEntity();
            transEntity.id = docItem.docId;
            transEntity.type = docItem.type;
            transEntity.title = docItem.title;
            transEntity.time = docItem.createTime;
            transEntity.page = docItem.page;
            transEntity.sourceType = String.valueOf(docItem.mSourceType);
            transEntities.add(transEntity);
        }
        return transEntities;
    }

    /**
     * Each listener gets docIds.size(), which is the number of ids and not the number of items.
     */
    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCountChanged(docIds.size());
        }
    }

    public void addListener(DataRefreshListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Lowering i after a removal rechecks the slot the next element moved into, so adjacent
     * duplicates are all removed. Only docItems changes and no notification is sent; a null item
     * throws inside the try and the error is swallowed.
     */
    public final void removeItem(ConvertDocItem.DocItem item) {
        try {
            if (docItems.size() == 0) return;
            for (int i = 0; i < docItems.size(); i++) {
                ConvertDocItem.DocItem file = docItems.get(i);
                if (TextUtils.equals(item.docId, file.docId)) {
                    docItems.remove(i--);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void removeDoc(ConvertDocItem.DocItem item) {
        try {
            removeItem(item);
            // Drops every matching id string, as removeItem drops every matching item.
            docIds.removeAll(Collections.singleton(item.docId));
            notifyListeners();
        } catch (Exception ignored) {
        }
    }

    /**
     * Also drops every listener, so screens must call addListener again to hear later changes.
     */
    public void clear() {
        docItems.clear();
        docIds.clear();
        listeners.clear();
    }

    public void removeListener(DataRefreshListener listener) {
        try {
            listeners.remove(listener);
        } catch (Exception ignored) {
        }
    }

    public interface DataRefreshListener {
        void onCountChanged(int count);
    }
}
