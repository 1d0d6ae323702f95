package com.baidu.chengpian.main.floatingdoc.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;

import app.pair.TaggedValue;

import app.util5.TaskExecutor2;

import app.history.store2.FloatingDocHistoryRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stats2.Task2;

import app.account.ServiceRegistry;

/**
 * Presenter for the floating doc history list
 */
public class WKFloatingDocPresenter {

    public List<FloatingDocHistoryDBModel> history;

    public WKFloatingDocPresenter() {
        history = new ArrayList<>();
    }

    /**
     * Callback for fetched floating doc history
     * */
    public interface OnFetchFloatingDocSuccessListener {

        /**
         * Called with the fetched history
         * @param items list items
         * */
        void onSuccess(List<TaggedValue> items);
    }

    /**
     * Task to load floating doc history
     * */
    private class FetchTask implements Runnable {

        private final OnFetchFloatingDocSuccessListener listener;

        FetchTask(@NonNull OnFetchFloatingDocSuccessListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            List<FloatingDocHistoryDBModel> recent =
                    FloatingDocHistoryRepository.getInstance().getRecent();
            // When the repository returns nothing, nothing is posted, so the listener is never
            // called for an empty history.
            if (recent.size() > 0) {
                TaskExecutor2.post(new DeliverTask(recent));
            }
        }

        /**
         * Task to deliver loaded floating doc history to the listener
         * */
        private class DeliverTask implements Runnable {

            private final List<FloatingDocHistoryDBModel> items;

            DeliverTask(List<FloatingDocHistoryDBModel> items) {
                this.items = items;
            }

            @Override
            public void run() {
                // The cached list is filled only here, so getListItems returns an empty list until
                // a fetch delivers. Each fetch replaces what the list already holds.
                history.clear();
                history.addAll(items);
                listener.onSuccess(buildListItems(items));
            }
        }
    }

    /**
     * Callback after a history entry is deleted
     * */
    private class DeleteCallback implements Task2 {

        private final FloatingDocHistoryDBModel model;
        private final Task2 task;

        DeleteCallback(FloatingDocHistoryDBModel model, Task2 callback) {
            this.model = model;
            this.task = callback;
        }

        @Override
        public void call() {
            // The caller's callback runs only when an entry with the same docId was found and
            // removed from the cached list.
            if (removeHistory(model)) {
                if (task != null) {
                    task.call();
                }
            }
        }
    }

    /**
     * Build history list items
     * */
    @NonNull
    public final List<TaggedValue> buildListItems(List<FloatingDocHistoryDBModel> array) {
        List<TaggedValue> items = new ArrayList<>();
        // A null or empty input gives an empty list with no trailing item. Each entry becomes a
        // type-1 item, so 9 or 11 entries get no trailer.
        if (array != null && array.size() > 0) {
            for (FloatingDocHistoryDBModel item : array) {
                items.add(new TaggedValue(1, item));
            }

            // exactly 10 entries get a trailing item of type 2
            if (items.size() == 10) {
                items.add(new TaggedValue(2, null));
            }
        }
        return items;
    }

    /**
     * Delete floating doc history
     * @param history to delete
     * @param callback for deleted successfully
     * */
    public void deleteHistory(FloatingDocHistoryDBModel history, Task2 callback) {
        // A null entry or one with an empty docId is ignored, and the callback never runs.
        if (history != null && !TextUtils.isEmpty(history.docId)) {
            ServiceRegistry.getInstance().getShelfManager().deleteFloatingDocHistory(history,
                    new DeleteCallback(history, callback));
        }
    }

    /**
     * Removes only the first cached entry whose docId matches, and returns whether one was
     * removed.
     */
    public final boolean removeHistory(FloatingDocHistoryDBModel history) {
        boolean r = false;
        if (history != null && !TextUtils.isEmpty(history.docId)) {
            Iterator<FloatingDocHistoryDBModel> it = this.history.iterator();
            while (it.hasNext()) {
                FloatingDocHistoryDBModel item = it.next();
                // Entries match by docId, not by identity.
                if (history.docId.equals(item.docId)) {
                    it.remove();
                    r = true;
                    break;
                }
            }
        }
        return r;
    }

    /**
     * Fetch floating doc history
     * @param listener for fetch success
     * */
    public void fetchHistory(@NonNull OnFetchFloatingDocSuccessListener listener) {
        TaskExecutor2.execute(new FetchTask(listener));
    }

    /**
     * Return floating doc history list items
     * */
    @NonNull
    public List<TaggedValue> getListItems() {
        return buildListItems(history);
    }

    public int getHistoryCount() {
        return this.history.size();
    }
}
