/*
 * Keeps a paged list of notes and a selection over it, reading notes from the remote API when the
 * user is logged in and from the local note history otherwise, and deleting them by the same rule.
 * fetchNotes picks the source, while refreshNotes and loadNextPage wrap the caller's listener in
 * RefreshListener or LoadMoreListener, which update pageIndex, hasMore and the notes list before
 * passing results on. Selection lives both in each entity's isChecked flag and in selectedNotes;
 * selectNotes and deselectNotes update the two together and report through
 * OnNoteEntitiesChangeListener. The loading flag blocks a second fetch until the background task
 * or network callback clears it, and deletions finish in DeleteCallback, which trims the list and
 * clears the selection.
 */
package com.baidu.datalib.notes.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.history.store.NoteHistoryManager;

import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.NotesResponse;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import datalib.api.DocLibApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;
import stats2.Task2;

public class WKNotesPresenter {

    /**
     * All loaded notes in display order: appended by appendNotes, cleared on refresh and trimmed
     * by DeleteCallback.
     */
    public List<NotesResponse.NoteItemEntity> notes;
    /**
     * Selected subset in the order of selection; selectNotes sets isChecked on each entity it adds
     * here.
     */
    public List<NotesResponse.NoteItemEntity> selectedNotes;

    /**
     * Receives selection and list-change events; every call site checks it for null first.
     */
    public OnNoteEntitiesChangeListener listener;

    /**
     * Index of the last page loaded: reset to 0 by a refresh and raised by one after each
     * load-more result.
     */
    public int pageIndex;
    public int pageSize;
    /**
     * True when the last page held at least 10 notes, meaning another page may exist.
     */
    public boolean hasMore;
    /**
     * Set when a fetch starts and cleared in the result task or callback, so a fetch requested
     * meanwhile is dropped without any listener call.
     */
    public boolean loading;

    public interface OnFetchNotesListener {
        void onNotesFetched(List<NotesResponse.NoteItemEntity> notes);

        default void onFetchFailed() {

        }
    }

    /**
     * onNotesAdded always receives the whole notes list, and it is also fired after deletions and
     * after a refresh that returned nothing.
     */
    public interface OnNoteEntitiesChangeListener {

        void onSelectionChanged(List<NotesResponse.NoteItemEntity> selectedNotes);

        default void onNotesAdded(List<NotesResponse.NoteItemEntity> notes) {

        }
    }

    public WKNotesPresenter() {
        notes = new ArrayList<>();
        selectedNotes = new ArrayList<>();
        pageIndex = 0;
        pageSize = 10;
        hasMore = true;
        loading = false;
    }

    /**
     * Joins note ids with commas, adding a comma only once the builder already holds text: ids "3"
     * and "7" give "3,7".
     */
    public String joinNoteIds(@NonNull List<NotesResponse.NoteItemEntity> notes) {
        StringBuilder idBuilder = new StringBuilder();
        for (NotesResponse.NoteItemEntity note : notes) {
            if (!TextUtils.isEmpty(idBuilder.toString())) {
                idBuilder.append(",");
            }
            idBuilder.append(note.noteId);
        }
        return idBuilder.toString();
    }

    /**
     * Long.valueOf throws NumberFormatException on a non-numeric noteId; offline ids come from
     * String.valueOf(model.id), so they parse.
     */
    @NonNull
    public List<Long> toNoteIdList(@NonNull List<NotesResponse.NoteItemEntity> notes) {
        List<Long> ids = new ArrayList<>();
        if (notes.size() > 0) {
            for (NotesResponse.NoteItemEntity note : notes) {
                ids.add(Long.valueOf(note.noteId));
            }
        }
        return ids;
    }

    @NonNull
    public List<NotesResponse.NoteItemEntity> getSelectedNoteList() {
        return selectedNotes;
    }

    /** The note opened for editing: the first selected one, or null when none is selected. */
    public NotesResponse.NoteItemEntity getSelectedNote() {
        return selectedNotes.isEmpty() ? null : selectedNotes.get(0);
    }

    /**
     * Puts a blank line between selected contents: with separator "\n", contents "a" and "b" give
     * "a\n\nb", and "a\n" followed by "b" also gives "a\n\nb" because only one separator is added
     * after text that already ends with one.
     */
    public String joinSelectedContent() {
        if (selectedNotes.isEmpty()) {
            return "";
        }
        String separator = getLineSeparator();
        StringBuilder builder = new StringBuilder();
        for (NotesResponse.NoteItemEntity note : selectedNotes) {
            if (!TextUtils.isEmpty(builder.toString())) {
                // Add 1 separator if the text so far ends with a separator, otherwise 2.
                if (endsWithSeparator(builder.toString())) {
                    builder.append(separator);
                } else {
                    builder.append(separator).append(separator);
                }
            }
            builder.append(note.content);
        }
        return builder.toString();
    }

    /**
     * Logged-out users can never page, so the local path shows only what one fetch returns.
     */
    public boolean canLoadMore() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            return false;
        }
        return hasMore;
    }


    /**
     * Scans the isChecked flags of notes rather than reading selectedNotes.
     */
    public boolean hasCheckedNotes() {
        if (notes != null && notes.size() > 0) {
            Iterator<NotesResponse.NoteItemEntity> it = notes.iterator();
            while (it.hasNext()) {
                NotesResponse.NoteItemEntity entity = it.next();
                if (entity.isChecked) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares counts only, so two empty lists count as all selected.
     */
    public boolean isAllSelected() {
        return notes.size() == selectedNotes.size();
    }

    /**
     * Requests pageIndex + 1 with a fixed size of 10 rather than the pageSize field; when paging
     * is not allowed, the listener is not called.
     */
    public void loadNextPage(@NonNull OnFetchNotesListener listener) {
        if (canLoadMore()) {
            fetchNotes(pageIndex + 1, 10, new LoadMoreListener(this, listener));
        }
    }

    /**
     * Content must be strictly longer than the separator, so a content made of just "\n" returns
     * false and joinSelectedContent then adds two separators after it.
     */
    public final boolean endsWithSeparator(@NonNull String content) {
        String separator = getLineSeparator();
        if (content.length() > separator.length()) {
            return content.endsWith(separator);
        }
        return false;
    }

    /**
     * Always restarts at page 0; RefreshListener replaces the list and the selection once the
     * result arrives.
     */
    public void refreshNotes(@NonNull OnFetchNotesListener listener) {
        fetchNotes(0, 10, new RefreshListener(this, listener));
    }

    public void selectAll() {
        selectNotes(notes);
    }

    /**
     * isChecked is the membership test, so an entity already flagged is not added twice. The
     * listener fires only when the count changed: selecting 3 notes of which 1 is already checked
     * adds 2 and fires once.
     */
    public void selectNotes(List<NotesResponse.NoteItemEntity> notes) {
        if (notes != null && notes.size() > 0) {
            final int oldSize = selectedNotes.size();
            for (NotesResponse.NoteItemEntity entity : notes) {
                // Select the note if it is not selected yet.
                if (!entity.isChecked) {
                    entity.isChecked = true;
                    selectedNotes.add(entity);
                }
            }
            if (oldSize != selectedNotes.size() && listener != null) {
                listener.onSelectionChanged(selectedNotes);
            }
        }
    }

    public void selectNote(NotesResponse.NoteItemEntity note) {
        if (note != null && !note.isChecked) {
            selectNotes(Collections.singletonList(note));
        }
    }

    public void setListener(OnNoteEntitiesChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true only when the list grew; the listener gets the full list, not just the new
     * notes.
     */
    public boolean appendNotes(List<NotesResponse.NoteItemEntity> notesToAdd) {
        if (notesToAdd != null && notesToAdd.size() > 0) {
            if (notes.addAll(notesToAdd)) {
                if (listener != null) {
                    listener.onNotesAdded(notes);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Models whose conversion threw are dropped, so the result can be shorter than the input.
     */
    @NonNull
    public final List<NotesResponse.NoteItemEntity> toNoteItemEntities(List<NoteHistoryDBModel> models) {
        List<NotesResponse.NoteItemEntity> entities = new ArrayList<>();
        if (models != null && models.size() > 0) {
            for (NoteHistoryDBModel model : models) {
                NotesResponse.NoteItemEntity entity = toNoteItemEntity(model);
                if (entity != null) {
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    /**
     * Any exception, including one from a null model, yields null. isOffline marks the entity as
     * coming from local history, and the numeric time is passed to TimeUtils as a string for
     * display.
     */
    @Nullable
    public final NotesResponse.NoteItemEntity toNoteItemEntity(NoteHistoryDBModel model) {
        try {
            NotesResponse.NoteItemEntity entity = new NotesResponse.NoteItemEntity();
            entity.noteId = String.valueOf(model.id);
            entity.time = TimeUtils.formatDotDateTime(String.valueOf(model.time));
            entity.content = model.content;
            entity.docId = model.docId;
            entity.docTitle = model.docTitle;
            entity.isOffline = true;
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only models that NoteHistoryManager.isValid accepts are converted. time is divided by 1000
     * with integer division, so 12345 becomes 12.
     */
    @Nullable
    public final NotesResponse.UploadNoteItemEntity toUploadNoteItemEntity(NoteHistoryDBModel model) {
        try {
            if (NoteHistoryManager.getInstance().isValid(model)) {
                NotesResponse.UploadNoteItemEntity entity = new NotesResponse.UploadNoteItemEntity();
                entity.time = model.time / 1000L;
                entity.content = model.content;
                entity.docId = model.docId;
                entity.docTitle = model.docTitle;
                return entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invalid or failing models are skipped, so the upload list may be shorter than noteModels.
     */
    @NonNull
    public List<NotesResponse.UploadNoteItemEntity> toUploadNoteItemEntities(@NonNull List<NoteHistoryDBModel> noteModels) {
        List<NotesResponse.UploadNoteItemEntity> entities = new ArrayList<>();
        for (NoteHistoryDBModel model : noteModels) {
            final NotesResponse.UploadNoteItemEntity noteItemEntity = toUploadNoteItemEntity(model);
            if (noteItemEntity != null) {
                entities.add(noteItemEntity);
            }
        }
        return entities;
    }

    /**
     * An empty list returns at once and callback is never called. Login state at call time picks
     * the path, and both paths end in DeleteCallback.
     */
    public void deleteNotes(@NonNull List<NotesResponse.NoteItemEntity> needToDelete,
                            @Nullable Task2 callback) {
        if (needToDelete.isEmpty()) {
            return;
        }
        DeleteCallback actualCallback = new DeleteCallback(this, needToDelete, callback);
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            deleteOnlineNotes(needToDelete, actualCallback);
        } else {
            deleteOfflineNotes(needToDelete, actualCallback);
        }
    }

    /**
     * The callback runs only if the background delete reports more than zero affected rows, so a
     * delete that removes nothing leaves the list untouched.
     */
    public final void deleteOfflineNotes(@NonNull List<NotesResponse.NoteItemEntity> notes,
                                         @NonNull Task2 callback) {
        List<Long> ids = toNoteIdList(notes);
        if (ids.size() > 0) {
            TaskExecutor2.runInBackground(new DeleteOfflineTask(this, ids, callback));
        }
    }

    /**
     * Sends the joined id string through DocLibApi.queryNotes. DeleteRemoteCallback runs the task
     * only on status 0, so on any other result the local list stays as it was.
     */
    public final void deleteOnlineNotes(@NonNull List<NotesResponse.NoteItemEntity> notes,
                                        @NonNull Task2 callback) {
        final String noteIds = joinNoteIds(notes);
        if (!TextUtils.isEmpty(noteIds)) {
            DocLibApi.getInstance().queryNotes(noteIds, new DeleteRemoteCallback(this, callback));
        }
    }

    /**
     * Passes the selectedNotes list object itself, so DeleteCallback receives that same list as
     * its notes.
     */
    public void deleteSelectedNotes(Task2 callback) {
        deleteNotes(selectedNotes, callback);
    }

    public void deselectAll() {
        deselectNotes(notes);
    }

    /**
     * Clears isChecked only on entities that are currently in selectedNotes, then removes them.
     * The listener fires only when the selected count actually changed.
     */
    public void deselectNotes(List<NotesResponse.NoteItemEntity> notes) {
        if (notes != null && notes.size() > 0) {
            final int oldSize = selectedNotes.size();
            for (NotesResponse.NoteItemEntity entity : notes) {
                if (selectedNotes.contains(entity)) {
                    if (entity.isChecked) {
                        entity.isChecked = false;
                    }
                }
            }
            selectedNotes.removeAll(notes);
            if (listener != null && oldSize != selectedNotes.size()) {
                listener.onSelectionChanged(selectedNotes);
            }
        }
    }

    public void deselectNote(NotesResponse.NoteItemEntity note) {
        if (note != null) {
            deselectNotes(Collections.singletonList(note));
        }
    }

    public void fetchNotes(int pageIndex, int pageSize, OnFetchNotesListener listener) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            fetchRemoteNotes(pageIndex, pageSize, listener);
        } else {
            fetchLocalNotes(pageIndex, pageSize, listener);
        }
    }

    /**
     * pageIndex and pageSize are not passed on: LocalLoadTask reads findRecent() in one go.
     */
    public final void fetchLocalNotes(int pageIndex, int pageSize, final OnFetchNotesListener listener) {
        if (loading) {
            return;
        }
        this.loading = true;
        TaskExecutor2.runInBackground(new LocalLoadTask(this, listener));
    }

    /**
     * The network check comes before the loading check, so with no network a toast and
     * onFetchFailed happen even while another load is running. loading is cleared later by
     * RemoteRefreshCallback.
     */
    public final void fetchRemoteNotes(int pageIndex, int pageSize, final OnFetchNotesListener listener) {
        // Check network availability.
        if (!NetworkUtils2.isNetworkAvailable(
                ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    R.string.network_not_available);
            if (listener != null) {
                listener.onFetchFailed();
            }
            return;
        }
        if (loading) {
            return;
        }

        loading = true;
        DocLibApi.getInstance().queryNotesPage(
                pageIndex, pageSize, new RemoteRefreshCallback(this, listener));
    }

    /**
     * Returns the first selected entry whose isChecked is still set, whereas getSelectedNote
     * returns entry 0 without checking the flag.
     */
    public NotesResponse.NoteItemEntity getFirstSelectedNote() {
        for (NotesResponse.NoteItemEntity entity : selectedNotes) {
            if (entity.isChecked) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Falls back to "\n" when the system property is missing or empty.
     */
    @NonNull
    public final String getLineSeparator() {
        final String separator = System.getProperty("line.separator");
        return separator == null || separator.length() == 0 ? "\n" : separator;
    }

    @NonNull
    public List<NotesResponse.NoteItemEntity> getAllNotes() {
        return notes;
    }

    /**
     * Reads recent history and converts it on a background thread, then posts the result to the
     * main thread.
     */
    static class LocalLoadTask implements Runnable {

        private final WKNotesPresenter presenter;
        private final OnFetchNotesListener listener;

        LocalLoadTask(WKNotesPresenter presenter, OnFetchNotesListener listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void run() {
            List<NoteHistoryDBModel> noteHistoryDBModels =
                    NoteHistoryManager.getInstance().findRecent();

            List<NotesResponse.NoteItemEntity> offlineList =
                    presenter.toNoteItemEntities(noteHistoryDBModels);
            TaskExecutor2.runOnMainThread(new LocalLoadResultTask(this, offlineList));
        }

        /**
         * Runs on the main thread: clears loading before notifying, so the listener may start
         * another fetch at once.
         */
        static class LocalLoadResultTask implements Runnable {
            private final LocalLoadTask localLoadTask;
            private final List notes;

            LocalLoadResultTask(LocalLoadTask localLoadTask, List notes) {
                this.localLoadTask = localLoadTask;
                this.notes = notes;
            }

            @Override
            public void run() {
                localLoadTask.presenter.loading = false;
                localLoadTask.listener.onNotesFetched(notes);
            }
        }
    }

    /**
     * Receives queryNotesPage results; loading is cleared before the cast, so it is reset even
     * when the response is not a NotesResponse or its data is null.
     */
    private static class RemoteRefreshCallback extends ResultCallback {

        private final WKNotesPresenter presenter;
        private final OnFetchNotesListener listener;

        RemoteRefreshCallback(WKNotesPresenter presenter, OnFetchNotesListener listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void onSuccess(int resultCode, Object response) {
            try {
                presenter.loading = false;
                NotesResponse notesResponse = (NotesResponse) response;
                List<NotesResponse.NoteItemEntity> notes = notesResponse.data.notes;

                // Because this call sits inside the try, an exception thrown by the listener also
                // lands in the catch and triggers onFetchFailed.
                listener.onNotesFetched(notes);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFetchFailed();
            }
        }

        @Override
        public void onError(int statusCode, Object msg) {
            presenter.loading = false;
            listener.onFetchFailed();
        }
    }

    /**
     * Completes a remote delete: the task runs only for statusCode 0.
     */
    private static class DeleteRemoteCallback extends ResultCallback {

        private final WKNotesPresenter presenter;
        private final Task2 task;

        DeleteRemoteCallback(WKNotesPresenter presenter, Task2 task) {
            this.presenter = presenter;
            this.task = task;
        }

        @Override
        public void onSuccess(int statusCode, Object msg) {
            if (statusCode == 0) {
                task.call();
            }
        }

        @Override
        public void onError(int statusCode, Object msg) {

        }
    }

    /**
     * Deletes local history rows by id off the main thread.
     */
    private static class DeleteOfflineTask implements Runnable {

        private final WKNotesPresenter presenter;
        private final List noteIds;
        private final Task2 task;

        DeleteOfflineTask(WKNotesPresenter notesPresenter, List noteIds, Task2 task) {
            this.presenter = notesPresenter;
            this.noteIds = noteIds;
            this.task = task;
        }

        @Override
        public void run() {
            long affected = NoteHistoryManager.getInstance().deleteByIds(noteIds);
            if (affected > 0) {
                // DeleteCallback touches presenter state and the UI listener, so it is posted to
                // the main thread.
                TaskExecutor2.runOnMainThread(new DeleteOfflineResultTask(this));
            }
        }

        static class DeleteOfflineResultTask implements Runnable {
            private final DeleteOfflineTask offlineTask;

            DeleteOfflineResultTask(DeleteOfflineTask offlineTask) {
                this.offlineTask = offlineTask;
            }

            @Override
            public void run() {
                offlineTask.task.call();
            }
        }
    }

    /**
     * Finishes any delete: updates presenter state and events, then calls the caller's optional
     * task.
     */
    static class DeleteCallback implements Task2 {

        private final WKNotesPresenter presenter;
        private final List<NotesResponse.NoteItemEntity> notes;
        private final Task2 task;

        DeleteCallback(WKNotesPresenter presenter, List<NotesResponse.NoteItemEntity> notes, Task2 task) {
            this.presenter = presenter;
            this.notes = notes;
            this.task = task;
        }

        @Override
        public void call() {
            // Counts taken beforehand decide which events fire, so listeners hear only about lists
            // that actually changed.
            final int oldNotesCount = presenter.notes.size();
            final int oldSelectedNotesCount = presenter.selectedNotes.size();

            // removeAll must run before clear: with deleteSelectedNotes, notes is the
            // selectedNotes object, and clearing it first would leave nothing to remove.
            presenter.notes.removeAll(notes);
            presenter.selectedNotes.clear();

            if (presenter.listener != null) {
                if (oldNotesCount != presenter.notes.size()) {
                    presenter.listener.onNotesAdded(presenter.notes);
                }
                if (oldSelectedNotesCount != presenter.selectedNotes.size()) {
                    presenter.listener.onSelectionChanged(presenter.selectedNotes);
                }
            }

            if (task != null) {
                task.call();
            }
        }
    }

    /**
     * Applies a first-page result: fewer than 10 notes (for example 7) sets hasMore to false, and
     * the list and selection are replaced wholesale.
     */
    static class RefreshListener implements OnFetchNotesListener {

        private final WKNotesPresenter presenter;
        private final OnFetchNotesListener listener;

        RefreshListener(WKNotesPresenter presenter, OnFetchNotesListener listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void onNotesFetched(List<NotesResponse.NoteItemEntity> notes) {
            presenter.pageIndex = 0;
            presenter.hasMore = notes.size() >= 10;
            presenter.notes.clear();
            presenter.selectedNotes.clear();
            // appendNotes ignores an empty list and would not notify, so the now-empty list is
            // reported directly.
            if (notes.isEmpty()) {
                if (presenter.listener != null) {
                    presenter.listener.onNotesAdded(presenter.notes);
                }
            } else {
                presenter.appendNotes(notes);
            }
            listener.onNotesFetched(notes);
        }

        @Override
        public void onFetchFailed() {
            listener.onFetchFailed();
        }
    }

    /**
     * Applies a further page. pageIndex advances even when the page is empty, and hasMore drops
     * once a page has fewer than 10 notes.
     */
    static class LoadMoreListener implements OnFetchNotesListener {

        private final WKNotesPresenter presenter;
        private final OnFetchNotesListener listener;

        LoadMoreListener(WKNotesPresenter presenter, OnFetchNotesListener listener) {
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void onNotesFetched(List<NotesResponse.NoteItemEntity> notes) {
            presenter.pageIndex += 1;
            presenter.hasMore = notes.size() >= 10;
            // Taken before appending: with 10 notes all selected and 10 more arriving, selectAll
            // checks the new 10, bringing selectedNotes to 20.
            final boolean allSelected = presenter.isAllSelected();
            if (presenter.appendNotes(notes) && allSelected) {
                presenter.selectAll();
            }
            listener.onNotesFetched(notes);
        }

        @Override
        public void onFetchFailed() {
            listener.onFetchFailed();
        }
    }
}
