/*
 * Presents the user's imported documents by merging a paged remote import list with locally stored
 * imported items, and drives a list view through DocContractView callbacks. start or onRefresh
 * reset offset to zero and clear both lists, then loadMoreData either requests a page with
 * loadListener or, when the user is not logged in, builds the list from local items only. On the
 * first page the local items are read in the background into pendingItems and duplicates are
 * removed. dispatchDataReturn then reconciles the remote entries with those pending items, appends
 * both to books, and sorts them off the main thread before the view is refreshed. Later pages skip
 * the local read and are appended directly, while the same books list also backs click handling,
 * deletion, delete-mode selection counts and the refresh of the last opened row on resume.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import account.AccountManager;

import sort.BookItemComparator;

import ReaderServices.MainThreadHandler;


import services.ServiceLocator.DocTransferService;
import services.ServiceLocator;

import statistics.StatisticsHelper;

public class MyImportPresenter implements DocContractPresenter {
    /**
     * Number of items per remote page. offset grows by this after each page is shown, and
     * dispatchDataReturn compares offset + PAGE_SIZE with the reported total to decide hasMore.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Receives every result. It is set once by the constructor, and the delete listeners and
     * several other callbacks test it for null before use.
     */
    public DocContractView view = null;
    /**
     * Rows shown by the adapter, in display order. Positions from the view index into this list,
     * and selectedIndex and the delete listeners refer into it too.
     */
    public List<WenkuBookItem> books;
    /**
     * Local imported items collected on a first-page load. A remote entry that matches one of
     * these is merged into it rather than shown twice, using WenkuBookItem equality through
     * contains and indexOf, and the list is appended to books only when offset is 0.
     */
    public ArrayList<WenkuBookItem> pendingItems;
    /**
     * Whether another remote page exists. It is recomputed on each remote response and forced to
     * false by an offline load or an empty response.
     */
    public boolean hasMore;
    /**
     * Start position of the next remote page. A value of 0 also marks the next response as a first
     * page, which triggers the local read and the sort.
     */
    public int offset;
    /**
     * Position of the last clicked row. onResume reuses it to reload that single book.
     */
    public int selectedIndex;
    /**
     * The import-option or delete dialog currently open. It is replaced on each open and dismissed
     * by whichever click listener handles it.
     */
    public CommonDocDialog dialog;
    /**
     * Single callback instance shared by every remote page request made in loadMoreData.
     */
    public IBasicDataLoadListener<CollectDataEntity, String> loadListener = new DataLoadListener(this);

    /**
     * Starts with empty lists and offset 0, so the first response is handled as a first page.
     */
    public MyImportPresenter(DocContractView v) {
        books = new ArrayList<>();
        pendingItems = new ArrayList<>();
        hasMore = false;
        offset = 0;
        selectedIndex = 0;
        view = v;
    }

    /**
     * Receives remote page results. A first-page success reads local items in the background
     * before merging, while a later page merges straight away. A first-page failure falls back to
     * the local-only list, and a failure on a later page leaves the current rows untouched.
     */
    private static class DataLoadListener implements IBasicDataLoadListener {
        private final MyImportPresenter presenter;

        DataLoadListener(MyImportPresenter myImportPresenter) {
            presenter = myImportPresenter;
        }

        private void handleSuccess(CollectDataEntity data) {
            // Only the first page needs the local items, because pendingItems is rebuilt once per
            // refresh and reused for later pages.
            if (presenter.offset == 0) {
                MainThreadHandler.runInBackground(new DataLoadRunnable(this, data));
            } else {
                if (presenter.books == null || presenter.pendingItems == null) {
                    return;
                }
                presenter.dispatchDataReturn(data);
            }
        }

        private void handleFailure(int result, String errorMessage) {
            if (presenter.offset == 0 && presenter.books != null && presenter.pendingItems != null) {
                presenter.loadOfflineDataOnly();
            }
        }

        @Override
        public void onSuccess(Object data) {
            handleSuccess((CollectDataEntity) data);
        }

        @Override
        public void onFailed(int result, Object errorMessage) {
            handleFailure(result, (String) errorMessage);
        }

        /**
         * Background step of the first-page load: it reads the imported items from the transfer
         * service, then hands them and the remote entity to the main thread, so the shared lists
         * are mutated only there.
         */
        private static class DataLoadRunnable implements Runnable {
            private final MyImportPresenter.DataLoadListener listener;
            private final CollectDataEntity entity;

            DataLoadRunnable(MyImportPresenter.DataLoadListener listener, CollectDataEntity entity) {
                this.listener = listener;
                this.entity = entity;
            }

            @Override
            public void run() {
                List<WenkuItem> items = ServiceLocator.getInstance().getDocTransferService().getImportedItems();
                MainThreadHandler.runOnMainThread(
                        new MyImportPresenter.DataLoadListener.DataLoadRunnable.DataApplyRunnable(this, items));
            }

            /**
             * Rebuilds pendingItems from the local items on the main thread, then runs the shared
             * merge with the remote page it carries.
             */
            private static class DataApplyRunnable implements Runnable {
                private final MyImportPresenter.DataLoadListener.DataLoadRunnable dataLoadRunnable;
                private final List items;

                DataApplyRunnable(MyImportPresenter.DataLoadListener.DataLoadRunnable runnable, List list) {
                    dataLoadRunnable = runnable;
                    items = list;
                }

                @Override
                public void run() {
                    if (dataLoadRunnable.listener.presenter.books == null
                            || dataLoadRunnable.listener.presenter.pendingItems == null) {
                        return;
                    }
                    // Clearing both lists first makes a repeated first-page response replace the
                    // previous contents instead of extending them.
                    dataLoadRunnable.listener.presenter.books.clear();
                    dataLoadRunnable.listener.presenter.pendingItems.clear();
                    if (items != null && items.size() > 0) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            WenkuItem item = (WenkuItem) iterator.next();
                            if (item instanceof WenkuBookItem) {
                                WenkuBookItem wenkuBookItem = (WenkuBookItem) item;
                                if (wenkuBookItem.mBook != null) {
                                    // The time is scaled by 1000, so a stored 1700 becomes
                                    // 1700000. onItemClicked divides it back by 1000 before
                                    // handing the book to the doc opener.
                                    wenkuBookItem.mBook.mCreateTimeExpand = wenkuBookItem.mBook.mAddMyWenkuTime * 1000L;
                                    // A local item equal to one already collected is a duplicate:
                                    // its stored record and its file at mPath are deleted, and it
                                    // is not added a second time.
                                    if (dataLoadRunnable.listener.presenter.pendingItems.contains(wenkuBookItem)) {
                                        dataLoadRunnable.listener.presenter.deleteDuplicateItem(wenkuBookItem.mBook);
                                    } else {
                                        dataLoadRunnable.listener.presenter.pendingItems.add(wenkuBookItem);
                                    }
                                }
                            }
                        }
                    }
                    // Passes the entity captured when the response arrived, so the merge sees the
                    // remote page and the freshly built pendingItems together.
                    dataLoadRunnable.listener.presenter.dispatchDataReturn(dataLoadRunnable.entity);
                }
            }
        }

    }

    /**
     * Handles the batch delete started by onClickBatDel. Success and failure do the same thing:
     * reset the view state and reload the whole list, so after either outcome the rows come from a
     * fresh load rather than local removal.
     */
    private static class DeleteResultListener implements IBasicDataLoadListener {
        private final MyImportPresenter presenter;

        DeleteResultListener(MyImportPresenter myImportPresenter) {
            presenter = myImportPresenter;
        }

        private void handleSuccess(BasicErrorModel data) {
            if (presenter.view != null) {
                presenter.view.resetViewState();
                presenter.onRefresh();
            }
        }

        private void handleFailure(int result, String errorMessage) {
            if (presenter.view != null) {
                presenter.view.resetViewState();
                presenter.onRefresh();
            }
        }

        @Override
        public void onSuccess(Object data) {
            handleSuccess((BasicErrorModel) data);
        }

        @Override
        public void onFailed(int result, Object errorMessage) {
            handleFailure(result, (String) errorMessage);
        }

    }

    /**
     * Re-reads one book from the transfer service by id and path in the background after onResume.
     * If the lookup returns null, the row is left as it was.
     */
    private static class BookRefreshRunnable implements Runnable {
        private final MyImportPresenter presenter;
        private final WenkuBook book;

        BookRefreshRunnable(MyImportPresenter myImportPresenter, WenkuBook wenkuBook) {
            presenter = myImportPresenter;
            book = wenkuBook;
        }

        @Override
        public void run() {
            DocTransferService service = ServiceLocator.getInstance().getDocTransferService();
            WenkuBook wenkuBook = service.queryBook(book.mWkId, book.mPath);
            if (wenkuBook == null) {
                return;
            }
            MainThreadHandler.runOnMainThread(
                    new MyImportPresenter.BookRefreshRunnable.BookRefreshDoneRunnable(this, wenkuBook));
        }

        /**
         * Swaps the re-read book into the row at selectedIndex and redraws only that row. The size
         * check is repeated because the list may change before this runs; for example, a refresh
         * that left 2 rows while selectedIndex is 5 is skipped.
         */
        private static class BookRefreshDoneRunnable implements Runnable {
            private final MyImportPresenter.BookRefreshRunnable refreshRunnable;
            private final WenkuBook book;

            BookRefreshDoneRunnable(BookRefreshRunnable bookRefreshRunnable, WenkuBook wenkuBook) {
                refreshRunnable = bookRefreshRunnable;
                book = wenkuBook;
            }

            @Override
            public void run() {
                if (refreshRunnable.presenter.books == null
                        || refreshRunnable.presenter.books.size() <= refreshRunnable.presenter.selectedIndex) {
                    return;
                }
                refreshRunnable.presenter.books.get(refreshRunnable.presenter.selectedIndex)
                        .mBook = book;
                if (refreshRunnable.presenter.view != null) {
                    refreshRunnable.presenter.view.notifyItemChanged(refreshRunnable.presenter.selectedIndex);
                }
            }
        }

    }

    /**
     * Removes, off the main thread, the local record stored under the item's URL.
     * dispatchDataReturn uses it for link imports whose remote upload failed.
     */
    private static class LinkUrlRunnable implements Runnable {
        private final WenkuBookItem item;

        LinkUrlRunnable(WenkuBookItem wenkuBookItem) {
            item = wenkuBookItem;
        }

        @Override
        public void run() {
            ServiceLocator.getInstance().getDocTransferService().deleteByUrl(item.mBook.mUrl);
        }
    }

    /**
     * Removes, off the main thread, the local record for the item's document id.
     * dispatchDataReturn uses it for non-link imports whose remote upload failed.
     */
    private static class DeleteBookRunnable implements Runnable {
        private final WenkuBookItem item;

        DeleteBookRunnable(WenkuBookItem wenkuBookItem) {
            item = wenkuBookItem;
        }

        @Override
        public void run() {
            ServiceLocator.getInstance().getDocTransferService().deleteByWkId(item.mBook.mWkId);
        }
    }

    /**
     * Sorts the merged first-page list with BookItemComparator off the main thread. A sort
     * exception is only printed, and the view is still refreshed with the list in whatever order
     * it holds.
     */
    private static class SortRunnable implements Runnable {
        private final MyImportPresenter presenter;

        SortRunnable(MyImportPresenter myImportPresenter) {
            presenter = myImportPresenter;
        }

        @Override
        public void run() {
            try {
                Collections.sort(presenter.books, new BookItemComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainThreadHandler.runOnMainThread(new MyImportPresenter.SortRunnable.SortDoneRunnable(this));
        }

        /**
         * Completes a first-page load on the main thread. It also advances offset by PAGE_SIZE, so
         * offset 0 becomes 20 and the next loadMoreData asks for the second page.
         */
        private static class SortDoneRunnable implements Runnable {
            private final MyImportPresenter.SortRunnable sortRunnable;

            SortDoneRunnable(MyImportPresenter.SortRunnable runnable) {
                sortRunnable = runnable;
            }

            @Override
            public void run() {
                if (sortRunnable.presenter.books == null) {
                    return;
                }
                sortRunnable.presenter.view.stopRefresh(-1, false);
                sortRunnable.presenter.view.refreshAdapterData(sortRunnable.presenter.books);
                if (sortRunnable.presenter.books.size() > 0) {
                    sortRunnable.presenter.view.showEmptyView(false);
                } else {
                    sortRunnable.presenter.view.showEmptyView(true);
                }
                sortRunnable.presenter.offset += PAGE_SIZE;
                sortRunnable.presenter.view.setLoadMoreComplete();
            }
        }

    }

    /**
     * Builds the list from local imported items only. It is used when the user is not logged in or
     * when the first remote page failed.
     */
    private static class OfflineLoadRunnable implements Runnable {
        private final MyImportPresenter presenter;

        OfflineLoadRunnable(MyImportPresenter myImportPresenter) {
            presenter = myImportPresenter;
        }

        @Override
        public void run() {
            List<WenkuItem> items = ServiceLocator.getInstance().getDocTransferService().getImportedItems();
            MainThreadHandler.runOnMainThread(
                    new MyImportPresenter.OfflineLoadRunnable.OfflineApplyRunnable(this, items));
        }

        /**
         * Runs the same duplicate pass as the online first page, but puts the result straight into
         * books unsorted and sets hasMore to false, so hasLoadMoreData reports no more pages;
         * offset is not advanced.
         */
        private static class OfflineApplyRunnable implements Runnable {
            private final MyImportPresenter.OfflineLoadRunnable loadRunnable;
            private final List items;

            OfflineApplyRunnable(MyImportPresenter.OfflineLoadRunnable runnable, List list) {
                loadRunnable = runnable;
                items = list;
            }

            @Override
            public void run() {
                loadRunnable.presenter.books.clear();
                loadRunnable.presenter.pendingItems.clear();
                if (items != null && items.size() > 0) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        WenkuItem item = (WenkuItem) iterator.next();
                        if (item instanceof WenkuBookItem) {
                            WenkuBookItem wenkuBookItem = (WenkuBookItem) item;
                            if (wenkuBookItem.mBook != null) {
                                wenkuBookItem.mBook.mCreateTimeExpand = wenkuBookItem.mBook.mAddMyWenkuTime * 1000L;
                                if (loadRunnable.presenter.pendingItems.contains(item)) {
                                    loadRunnable.presenter.deleteDuplicateItem(wenkuBookItem.mBook);
                                } else {
                                    loadRunnable.presenter.pendingItems.add(wenkuBookItem);
                                }
                            }
                        }
                    }
                }
                // Pending items make up the whole list here, since no remote page is merged.
                loadRunnable.presenter.books.addAll(loadRunnable.presenter.pendingItems);
                loadRunnable.presenter.view.refreshAdapterData(loadRunnable.presenter.books);
                if (loadRunnable.presenter.books.size() > 0) {
                    loadRunnable.presenter.view.showEmptyView(false);
                } else {
                    loadRunnable.presenter.view.showEmptyView(true);
                }
                loadRunnable.presenter.hasMore = false;
                loadRunnable.presenter.view.setHasMoreDate(loadRunnable.presenter.hasMore);
                loadRunnable.presenter.view.stopRefresh(-1, false);
            }
        }

    }

    /**
     * Starts the local-only load; the list is rebuilt on the main thread once the background read
     * finishes.
     */
    private void loadOfflineDataOnly() {
        MainThreadHandler.runInBackground(new OfflineLoadRunnable(this));
    }

    /**
     * Merges one remote page into books. Entries that are still uploading or have failed are
     * dropped from the page. A finished entry matching a pending local item updates that item and
     * starts its transfer instead of appearing twice, and other finished entries are kept. A
     * missing payload ends paging and redraws what books already holds.
     */
    private void dispatchDataReturn(CollectDataEntity data) {
        if (data != null && data.mData != null && data.mData.mList != null) {
            // With offset 0 and mTotal 45, 20 < 45, so more pages exist; at offset 40, 60 >= 45
            // ends paging. A total of exactly 20 at offset 0 also ends paging.
            if (offset + PAGE_SIZE >= data.mData.mTotal) {
                hasMore = false;
                view.setHasMoreDate(false);
            } else {
                hasMore = true;
                view.setHasMoreDate(true);
            }
            List<WenkuBookItem> remoteList = ServiceLocator.getInstance().getDocTransferService()
                    .toBookItems(data.mData.mList);
            // Entries are removed through the iterator because the page is modified while it is
            // walked; removing through the list itself would throw
            // ConcurrentModificationException.
            Iterator<WenkuBookItem> iterator = remoteList.listIterator();
            while (iterator.hasNext()) {
                WenkuBookItem item = iterator.next();
                if (item != null) {
                    Logger.print(item.mBook.mTitle + " " + item.mBook.mPriStatus + " " + item.mBook
                            .mSubstatus);
                    // An unfinished upload never becomes a remote row; a matching pending local
                    // item stays in the list in its place.
                    if (item.mBook.getBookUploadType() != WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
                        iterator.remove();
                        // For a link import that is still in progress, the matching local item
                        // only picks up the remote mUrlId. If the upload failed, the local URL
                        // record is deleted in the background.
                        if (item.mBook.isLinkBook()) {
                            if (pendingItems.contains(item)) {
                                int index = pendingItems.indexOf(item);
                                if (index > -1 && index < pendingItems.size()) {
                                    pendingItems.get(index).mBook.mUrlId = item.mBook.mUrlId;
                                }
                                if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType
                                        .UPLOAD_FAILED) {
                                    MainThreadHandler.runInBackground(new LinkUrlRunnable(item));
                                }
                            }
                        } else if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType
                                .UPLOAD_FAILED) {
                            // A failed non-link upload removes the local record by document id,
                            // but only when a matching local item exists.
                            if (pendingItems.contains(item)) {
                                MainThreadHandler.runInBackground(new DeleteBookRunnable(item));
                            }
                        }
                    } else if (pendingItems.contains(item)) {
                        iterator.remove();
                        int index = pendingItems.indexOf(item);
                        // temp is a fresh WenkuBook holding only the fields copied below, so the
                        // row's own book object is not passed to the transfer service.
                        WenkuBook temp = new WenkuBook();

                        if (index > -1 && index < pendingItems.size()) {
                            WenkuBookItem bookItem = pendingItems.get(index);
                            if (bookItem.mBook.isLinkBook()) {
                                bookItem.mBook.mWkId = item.mBook.mWkId;
                                bookItem.mBook.mExtName = item.mBook.mExtName;
                                if (!TextUtils.isEmpty(item.mBook.mTitle)) {
                                    bookItem.mBook.mTitle = item.mBook.mTitle;
                                }
                                // For a link item whose remote path equals its local path, the
                                // local path is emptied before it is copied into temp.
                                if (item.mBook.mPath.equals(bookItem.mBook.mPath)) {
                                    bookItem.mBook.mPath = "";
                                }
                                temp.mExtName = bookItem.mBook.mExtName;
                                temp.mTitle = bookItem.mBook.mTitle;
                            }

                            temp.mWkId = bookItem.mBook.mWkId;
                            temp.mPath = bookItem.mBook.mPath;
                            temp.mImportType = bookItem.mBook.mImportType;
                            // Giving the row and temp the same mPriStatus keeps the shown row and
                            // the transfer request in step; the row's right button is also hidden.
                            temp.mPriStatus = 3;
                            temp.mSize = item.mBook.mSize;
                            bookItem.mBook.mPriStatus = 3;
                            bookItem.extendShowRightBtn = false;

                            // With no remote URL the transfer uses the local path; otherwise
                            // temp.mPath is replaced by the URL and transferBookByUrl is used.
                            if (TextUtils.isEmpty(item.mBook.mUrl)) {
                                ServiceLocator.getInstance().getDocTransferService()
                                        .transferBook(view.getContext(), temp);
                            } else {
                                temp.mPath = item.mBook.mUrl;
                                ServiceLocator.getInstance().getDocTransferService()
                                        .transferBookByUrl(view.getContext(), temp);
                            }
                        } else {
                            // If the matching item cannot be located, the merge stops here without
                            // adding the page to books or updating the view.
                            return;
                        }

                    } else if (!TextUtils.isEmpty(item.mBook.mWkId) && !TextUtils.isEmpty(item
                            .mBook.mUrl)) {
                        // A finished remote entry that has both an id and a URL but no local match
                        // is shown with an empty path.
                        item.mBook.mPath = "";
                    }
                }
            }
            // Remote rows are added before pending ones. On the first page the final order comes
            // from the sort, while later pages simply append.
            books.addAll(remoteList);
            if (offset == 0) {
                books.addAll(pendingItems);
                MainThreadHandler.runInBackground(new SortRunnable(this));
            } else {
                // Later pages refresh the adapter directly, without sorting, and advance offset
                // the same way SortDoneRunnable does.
                view.stopRefresh(-1, false);
                view.refreshAdapterData(books);
                if (books.size() > 0) {
                    view.showEmptyView(false);
                } else {
                    view.showEmptyView(true);
                }
                offset += PAGE_SIZE;
                view.setLoadMoreComplete();
            }
        } else {
            // An empty or malformed response ends paging but still redraws books, which shows the
            // empty view only if nothing was loaded before.
            view.stopRefresh(-1, false);
            hasMore = false;
            view.setHasMoreDate(false);
            view.refreshAdapterData(books);
            if (books.size() > 0) {
                view.showEmptyView(false);
            } else {
                view.showEmptyView(true);
            }
        }
    }

    /**
     * In model 1 the right button opens the delete menu with the count-free label and records a
     * statistic; any other model value is ignored.
     */
    @Override
    public void onClickRight() {
        if (view == null) {
            return;
        }
        if (view.getModel() == 1) {
            view.showDelMenu(); // 删除模式
            view.updateDelText(view.getContext().getString(R.string.del_with_no_num));
            clickControlStatistics();
        }
    }

    /**
     * Ignores out-of-range positions and fast double clicks. selectedIndex is set before the view
     * null check, so onResume can later refresh this row. In model 1 the click toggles the check
     * mark and relabels the delete button; with two checked rows, the label is built from
     * R.string.del with 2. Otherwise the document is opened according to its upload state, and a
     * click statistic is recorded.
     */
    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= books.size()) {
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        selectedIndex = position;

        WenkuBookItem item = books.get(position);
        if (this.view == null) {
            return;
        }
        if (this.view.getModel() == 1) { // 删除模式
            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }
            int num = getSelectNums();
            if (num == 0) {
                this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num));
            } else {
                this.view.updateDelText(this.view.getContext().getString(R.string.del, num));
            }
            this.view.notifyItemChanged(position);
        } else { // 普通模式
            if (this.view.getContext() == null) {
                return;
            }
            // Reader parameters are stored before any open call, so the reader started below
            // receives them.
            ServiceLocator.getInstance().getReaderService().putParam("from_type", String.valueOf(105));
            ServiceLocator.getInstance().getReaderService().putParam("bd_book_pay_doc_id", item.mBook.mWkId);
            item.mBook.mFromType = 2;
            if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
                String docExtName = item.mBook.getExtension();
                // pptFlag stays -1 unless the transfer service returns "1", which gives 1, or "0",
                // which gives -2.
                int pptFlag = -1;
                String cells = ServiceLocator.getInstance().getDocTransferService().getDocFlag(item.mBook.mWkId);
                if (cells.equals("1")) {
                    pptFlag = 1;
                } else if (cells.equals("0")) {
                    pptFlag = -2;
                }
                // A non-txt file with a local path goes to the doc opener only when neither local
                // reader file exists and the type is not local-only. A txt file or an item without
                // a path always goes to the doc opener.
                if (!docExtName.equals("txt") && !TextUtils.isEmpty(item.mBook.mPath)) {
                    if (!TextUtils.isEmpty(item.mBook.mPath)) {
                        if (!isBdefOrXReaderFileExist(item.mBook, cells) && !(FileIconUtils.isLocalOnlyType
                                (docExtName))) {
                            // Before the doc opener is called, mAddMyWenkuTime is restored from
                            // mCreateTimeExpand divided by 1000, e.g. 1700000 gives 1700, and the
                            // path is emptied.
                            item.mBook.mImportType = 7;
                            item.mBook.mAddMyWenkuTime = item.mBook.mCreateTimeExpand / 1000L;
                            item.mBook.mPath = "";
                            AccountManager.getInstance().getDocOpener()
                                    .openDoc(this.view.getContext(), item.mBook, "na_upload", pptFlag);
                        }
                    }
                } else {
                    item.mBook.mImportType = 7;
                    item.mBook.mAddMyWenkuTime = item.mBook.mCreateTimeExpand / 1000L;
                    item.mBook.mPath = "";
                    AccountManager.getInstance().getDocOpener()
                            .openDoc(this.view.getContext(), item.mBook, "na_upload", pptFlag);
                    BdStatisticsService.getInstance().addAct("ai_pic_offlice", "act_id", 5291);
                }
                // The reader open is attempted for every finished upload after the branch above; a
                // false result shows the not-exist toast through the app context.
                if (!ServiceLocator.getInstance().getReaderService().openBook(this.view.getContext(), item.mBook)) {
                    WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                            R.string.current_book_not_exist);
                }
            } else if (item.mBook.isLinkBook()) {
                this.view.openLinkImportDoc(item.mBook.mUrl);
            } else {
                if (!ServiceLocator.getInstance().getReaderService().openBook(this.view.getContext(), item.mBook)) {
                    WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                            R.string.current_book_not_exist);
                }
            }
            docClickStatistics(item.mBook);
        }
    }

    /**
     * A long press offers a delete-or-cancel dialog for the row. The listener keeps the position
     * so the row can be removed locally once the delete call returns.
     */
    @Override
    public void onItemLongClicked(AdapterView<?> parent, View clickedView, int position, long id) {
        if (books == null) {
            return;
        } else if (position < 0 || position >= books.size()) {
            return;
        }
        final WenkuBookItem selItem = books.get(position);
        dialog = new CommonDocDialog(view.getContext());
        dialog.setItems(R.array.md_del_cancel, new ImportFileItemClickListener(selItem, position));
        dialog.show();
    }

    /**
     * Logged-in users page through the remote list from offset; otherwise only the local list is
     * built, and offset is left untouched.
     */
    @Override
    public void loadMoreData() {
        if (AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getDocTransferService().loadImportList(offset, PAGE_SIZE, loadListener);
        } else {
            loadOfflineDataOnly();
        }
    }

    @Override
    public String getTitle() {
        return "我的导入";
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public boolean hasLoadMoreData() {
        return hasMore;
    }

    @Override
    public boolean isShowImportView() {
        return true;
    }

    /**
     * Each click-statistic helper reports one event to StatisticsHelper and the matching act to
     * BdStatisticsService under the same key.
     */
    private void clickImportStatistics() {
        StatisticsHelper.onEvent("my_import_import_click ", R.string.stat_page_import_import_click);
        BdStatisticsService.getInstance().addAct("my_import_import_click ", "act_id", 5210);
    }

    private void clickControlStatistics() {
        StatisticsHelper.onEvent("my_import_control_click ", R.string.page_collect_control);
        BdStatisticsService.getInstance().addAct("my_import_control_click ", "act_id", 5211);
    }

    private void clickBatDelStatistics() {
        StatisticsHelper.onEvent("my_import_bat_del_click ", R.string.stat_page_import_bat_del_click);
        BdStatisticsService.getInstance().addAct("my_import_bat_del_click ", "act_id", 5212);
    }

    private void docClickStatistics(WenkuBook mBook) {
        StatisticsHelper.onEvent("book_onclick", R.string.stat_page_import_doc_click);
        BdStatisticsService.getInstance().addAct("book_onclick", "act_id", 5029, "from_type", 105, "doc_id",
                mBook.mWkId, "title", mBook.mTitle);
    }

    /**
     * Handles the import dialog opened by onClickRightTwoIv: index 0 imports from the SD card, 1
     * imports over Wi-Fi, and any other index only closes the dialog.
     */
    private class ImportOptionClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View clickedView, int index, long id) {
            switch (index) {
                case 0:
                    performImportFromSDCardOperation();
                    break;
                case 1:
                    performImportFromWIFIOperation();
                    break;
                default:
                    break;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /** The root of the user's local folders, id "0"; imports land there. */
    private static WenkuFolder rootFolder() {
        WenkuFolder folder = new WenkuFolder();
        folder.folderId = "0";
        return folder;
    }

    /**
     * Repeated quick taps are dropped by ClickUtils.isFastClick. Otherwise the import targets the
     * root folder, and both statistics are recorded with import_type 0.
     */
    private void performImportFromSDCardOperation() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        WenkuFolder defaultFolder = rootFolder();
        ServiceLocator.getInstance().getImportService().importFromSdCard(view.getContext(), defaultFolder);
        BdStatisticsService.getInstance().addAct("local_import", "act_id", 5015, "import_type", 0);
        StatisticsHelper.onEvent("local_import", R.string.stat_offlinewenku_importsd_click);
    }

    private void performImportFromWIFIOperation() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        WenkuFolder defaultFolder = rootFolder();
        // Progress is reset to 0 before each Wi-Fi import starts.
        ServiceLocator.getInstance().getImportService().setProgress(0);
        ServiceLocator.getInstance().getImportService().importFromWifi(view.getContext(), defaultFolder);
        BdStatisticsService.getInstance().addAct("local_import", "act_id", 5015, "import_type", 1);
        StatisticsHelper.onEvent("local_import", R.string.stat_offlinewenku_importpc_click);
    }

    /**
     * Handles the long-press dialog. Index 0 deletes the single book through the transfer service,
     * and any other index only closes the dialog; either way the dialog is dismissed before the
     * delete callback arrives.
     */
    class ImportFileItemClickListener implements AdapterView.OnItemClickListener {

        public WenkuBookItem item;
        public int position;

        public ImportFileItemClickListener(WenkuBookItem wenkuFileItem, int p) {
            item = wenkuFileItem;
            position = p;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View clickedView, int index, long id) {
            if (index == 0) {

                List<WenkuBook> itemDataList = new ArrayList<WenkuBook>();
                itemDataList.add(item.mBook);
                ServiceLocator.getInstance().getDocTransferService().deleteBooks(itemDataList, new ItemDeleteCallback
                        (ImportFileItemClickListener.this));
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Removes the row at the stored position whether the delete succeeded or failed, then
         * notifies the view of that single removal instead of reloading. The size check skips
         * removal when the list has shrunk, e.g. position 4 with 3 rows left.
         */
        private class ItemDeleteCallback implements IBasicDataLoadListener {
            private final ImportFileItemClickListener listener;

            ItemDeleteCallback(ImportFileItemClickListener importFileItemClickListener) {
                listener = importFileItemClickListener;
            }

            private void handleSuccess(BasicErrorModel data) {
                if (MyImportPresenter.this.view != null && MyImportPresenter.this.books != null
                        && MyImportPresenter.this.books.size() > listener.position) {
                    // 前面位置删除，后面的数据列表应该前移
                    MyImportPresenter.this.books.remove(listener.position);
                    MyImportPresenter.this.view.notifyItemRemoved(listener.position);
                }
            }

            private void handleFailure(int result, String errorMessage) {
                if (MyImportPresenter.this.view != null && MyImportPresenter.this.books != null
                        && MyImportPresenter.this.books.size() > listener.position) {
                    MyImportPresenter.this.books.remove(listener.position);
                    MyImportPresenter.this.view.notifyItemRemoved(listener.position);
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleSuccess((BasicErrorModel) data);
            }

            @Override
            public void onFailed(int result, Object errorMessage) {
                handleFailure(result, (String) errorMessage);
            }

        }

    }

    /**
     * Shows the link-import entry according to the transfer service flag; nothing is shown or
     * hidden when there is no view.
     */
    @Override
    public void showLinkImportIconOrNot(Context context) {
        boolean show = ServiceLocator.getInstance().getDocTransferService().isLinkImportEnabled();
        if (view != null) {
            view.showLinkImportOrNot(show);
        }
    }

    /**
     * Replaces any earlier dialog with the import-source menu handled by
     * ImportOptionClickListener, and records the import click.
     */
    @Override
    public void onClickRightTwoIv() {
        dialog = new CommonDocDialog(view.getContext());
        dialog.setItems(R.array.md_import_select, new ImportOptionClickListener());
        dialog.show();
        clickImportStatistics();
    }

    @Override
    public void onClickBatCollect(View v) {

    }

    /**
     * Collects the books of all checked rows and deletes them in one call; DeleteResultListener
     * then reloads the list. An empty selection is still sent as an empty list.
     */
    @Override
    public void onClickBatDel(View v) {
        List<WenkuBook> deleteItems = new ArrayList<WenkuBook>();
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                deleteItems.add(item.mBook);
            }
        }
        ServiceLocator.getInstance().getDocTransferService().deleteBooks(deleteItems, new DeleteResultListener(this));
        clickBatDelStatistics();
    }

    @Override
    public boolean shouldShowNetwork() {
        return false;
    }

    /**
     * Resets paging to the first page and clears both lists before loading, so the next response
     * takes the first-page path that reads local items. Unlike start, it also tells the view a
     * load is beginning.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        if (books != null) {
            books.clear();
            pendingItems.clear();
        }
        if (view != null) {
            view.isLoadData();
        }
        loadMoreData();
    }

    /**
     * Reloads the book at selectedIndex in the background so that changes made while it was open
     * appear in that row. With an empty list or an out-of-range index, nothing is done.
     */
    @Override
    public void onResume() {
        if (books != null && books.size() > selectedIndex) {
            WenkuBook refreshWenkuBook = books.get(selectedIndex).mBook;
            MainThreadHandler.runInBackground(new BookRefreshRunnable(this, refreshWenkuBook));
        }
    }

    @Override
    public void onClickImportView() {
        if (view != null) {
            ServiceLocator.getInstance().getImportService().openImportPage(view.getContext(), 2);
        }
    }

    /**
     * Counts checked rows in one pass over books; onItemClicked calls it after each toggle in
     * model 1 to build the delete label.
     */
    private int getSelectNums() {
        int num = 0;
        Logger.debug("MyPcCollectPresenter", "getSelectNums:size:" + books.size());
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                num++;
            }
        }

        return num;
    }

    /**
     * Performs the same reset as onRefresh without notifying the view, then loads the first page.
     */
    @Override
    public void start() {
        offset = 0;
        if (books != null) {
            books.clear();
            pendingItems.clear();
        }
        loadMoreData();
    }

    private boolean isBdefOrXReaderFileExist(WenkuBook wenkuBook, String cat) {
        return ServiceLocator.getInstance().getDocTransferService().isBdefOrXReaderFileExist(wenkuBook, cat);
    }

    /**
     * Removes a duplicate local import both from the transfer service's records and from disk at
     * its mPath.
     */
    private void deleteDuplicateItem(WenkuBook book) {
        ServiceLocator.getInstance().getDocTransferService().deleteLocalBook(book);
        FileUtil.deleteFileOrDirectory(book.mPath);
    }
}
