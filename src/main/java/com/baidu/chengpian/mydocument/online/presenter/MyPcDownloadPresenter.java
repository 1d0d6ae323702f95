/*
 * Presents the user's downloaded documents as one list and handles what the user does with it:
 * opening, selecting, deleting and downloading again. When logged in, it requests server pages of
 * 20 and merges the first page with locally stored books. Otherwise it shows only local books,
 * loaded on a background thread. The shared fields books, offlineBooks, page, hasMore and
 * clickedPosition carry state between the load callbacks, the background runnables and the click
 * handlers. Every server or local deletion ends in refreshView, which resets the view and reloads
 * from page 0.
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
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import util.BookIdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import account.AccountManager;

import services.ServiceLocator;

import statistics.StatisticsHelper;

import sort.BookItemComparator;

public class MyPcDownloadPresenter implements DocContractPresenter {
    /**
     * Rows currently shown. The same list instance is handed to refreshAdapterData, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<WenkuBookItem> books;
    private DocContractView view;
    private CommonDocDialog dialog;
    /**
     * Local books from the most recent page-0 load. They are used to drop duplicate server items
     * and are appended to the first page.
     */
    private List<WenkuBookItem> offlineBooks;
    /**
     * Row last opened in normal mode so onResume can refresh it. -1 means there is nothing
     * pending.
     */
    private int clickedPosition;
    /**
     * Offset for the next server request. It moves in steps of 20 and only grows after a non-empty
     * refresh.
     */
    private int page = 0;
    private boolean hasMore = false;
    private IBasicDataLoadListener<CollectDataEntity, String> loadListener;

    public MyPcDownloadPresenter(DocContractView view) {
        books = new ArrayList<WenkuBookItem>();
        offlineBooks = new ArrayList<WenkuBookItem>();
        hasMore = false;
        clickedPosition = -1;
        // One listener instance is reused for every page request, so its callbacks read the
        // current page value rather than the one at request time.
        loadListener = new CollectDataListener();
        this.view = view;
    }

    /**
     * In model 1 the delete menu is shown and both counters start without a number, since no row
     * is selected yet.
     */
    @Override
    public void onClickRight() {
        if (view != null) {
            if (view.getModel() == 1) {
                view.showDelMenu();
                view.updateDelText(view.getContext().getString(R.string.del_with_no_num));
                view.updateCollectText(view.getContext().getString(R.string.collect_with_no_num));
                clickControlStatistics();
            }
        }
    }

    /**
     * In model 1 a click toggles selection and updates the counters. In any other model it may
     * start a download and then always tries to open the book.
     */
    @Override
    public void onItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
        // Ignores positions outside the list, for example a header or footer row reported by the
        // AdapterView.
        if (position < 0 || position >= books.size()) {
            return;
        }
        if (this.view == null) {
            return;
        }
        // Remembered before opening so that onResume can refresh this row when the user comes
        // back.
        clickedPosition = position;
        WenkuBookItem book = books.get(position);
        book.mBook.mImportType = 10;
        if (this.view.getModel() == 1) {
            if (book.isChecked()) {
                book.setChecked( false);
            } else {
                book.setChecked(true);
            }
            // The counters show a plain label at zero and a numbered label otherwise. With three
            // checked rows, both strings are formatted with 3.
            int num = getSelectNums();
            if (num == 0) {
                this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num));
                this.view.updateCollectText(this.view.getContext().getString(R.string.collect_with_no_num));
            } else {
                this.view.updateDelText(this.view.getContext().getString(R.string.del, num));
                this.view.updateCollectText(this.view.getContext().getString(R.string.collect, num));
            }
            this.view.notifyItemChanged(position);
        } else {
            // Maps the stored flag to the download argument: "1" gives 1, "0" gives -2, and any
            // other value keeps -1.
            int add = -1;
            String deleteFlag = ServiceLocator.getInstance().getDocService().getDownloadFlag(book.mBook.mWkId);
            if (deleteFlag.equals("1")) {
                add = 1;
            } else if (deleteFlag.equals("0")) {
                add = -2;
            }

            boolean isLocalFileExist = false;
            // A count above zero for this document id counts as a local copy.
            int bookCount = ServiceLocator.getInstance().getDocService().getBookCount(book.mBook.mWkId, "", "");
            if (bookCount > 0) {
                isLocalFileExist = true;
            }

            // A single-pass loop. Each break skips the download at the bottom, while the open-book
            // code after the loop still runs.
            do {
                if (isLocalFileExist) {
                    // A PPT with a local copy is opened as it is and never downloaded again.
                    if (book.mBook.isPPT()) {
                        break;
                    }

                    // The reader file matching the current flag is present. Books not yet marked
                    // local get state 11, and no download is needed.
                    if (isBdefOrXReaderFileExist(book.mBook, deleteFlag)) {
                        if (!book.mBook.isLocal) {
                            ServiceLocator.getInstance().getDocService().updateBookState(11, book.mBook.mWkId);
                        }
                        break;
                    }

                    if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
                        // without network, look for the file of the other reader type
                        if (deleteFlag.equals("1")) {
                            deleteFlag = "0";
                        } else if (deleteFlag.equals("0")) {
                            deleteFlag = "1";
                        }

                        // With no network, the other reader type's file is tried. If found, the
                        // old book record is removed in the background and mbXReader is flipped so
                        // the book opens with that type. Either way nothing is downloaded.
                        if (isBdefOrXReaderFileExist(book.mBook, deleteFlag)) {
                            MainThreadHandler.runInBackground(new RemoveBookRunnable(book));
                            book.mBook.mbXReader = !book.mBook.mbXReader;
                        }
                        break;
                    }
                } else {
                    // With no local copy and no network there is nothing to fetch. The open call
                    // below then decides whether the toast is shown.
                    if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
                        break;
                    }
                }

                // Milliseconds become seconds, so 5,000 gives 5. The offline loaders multiply by
                // 1000 to go back. The path is cleared before the download starts.
                book.mBook.mAddMyWenkuTime = book.mBook.mCreateTimeExpand / 1000L;
                book.mBook.mPath = "";
                book.mBook.mCacheSource = 1;
                AccountManager.getInstance().getDownloadService().download(this.view.getContext(), book.mBook, "DOWNLOAD_PAGE", add);
            } while (false);

            ServiceLocator.getInstance().getReaderService().putStatisticsParam("from_type", String.valueOf(108));
            ServiceLocator.getInstance().getReaderService().putStatisticsParam("bd_book_pay_doc_id", book.mBook.mWkId);
            book.mBook.mFromType = 3;
            // A toast appears only when openBook returns false. Statistics are logged whether or
            // not the book opened.
            if (!ServiceLocator.getInstance().getReaderService().openBook(this.view.getContext(), book.mBook, true)) {
                WenkuToast.showShort(
                        AccountManager.getInstance().getAppService().getAppContext(),
                        R.string.current_book_not_exist);
            }
            docClickStatistics(book.mBook);
        }
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View view, int position, long id) {
        // Guards against stale positions from the long-click callback before a row is taken.
        if (books == null || position < 0 || position >= books.size()) {
            return;
        }

        WenkuBookItem book = books.get(position);
        book.mBook.mImportType = 11;
        // The dialog is kept in a field so DownloadItemClickListener can dismiss it after a
        // choice.
        dialog = new CommonDocDialog(this.view.getContext());
        dialog.setItems(R.array.md_my_doc_operate_del_offline,new DownloadItemClickListener(book.mBook, position));
        dialog.show();
    }

    @Override
    public void loadMoreData() {
        // Logged-in users page through the server with the shared listener. Otherwise the local
        // list is loaded once and hasMore is set to false.
        if (AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getDocService().loadCollectData(page, 20, loadListener);
        }
        else {
            loadOfflineDataOnly();
        }
    }

    @Override
    public void onResume() {
        // Runs only after a row was opened in normal mode and the list still holds that index. It
        // reloads local books so the item reflects a download that finished in the reader.
        if ((books != null) && (books.size() > clickedPosition) && (clickedPosition >= 0)) {
            ServiceLocator.getInstance().getDocService().reloadLocalBooks();
            ServiceLocator.getInstance().getDocService().updateBookItem(books, clickedPosition);
            WenkuBookItem item = books.get(clickedPosition);
            if (item != null && item.mBook != null) {
                item.mBook.isLocal = true;
            }

            if (view != null) {
                view.notifyItemChanged(clickedPosition);
            }
            // Cleared so later resumes, with no new click, do not refresh the same row again.
            clickedPosition = -1;
        }
    }

    @Override
    public String getTitle() {
        return "我的下载";
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public boolean hasLoadMoreData() {
        return hasMore;
    }

    @Override
    public boolean isShowImportView() {
        return false;
    }

    @Override
    public void onClickRightTwoIv() {

    }

    @Override
    public void showLinkImportIconOrNot(Context context) {

    }

    @Override
    public void onClickBatCollect(View v) {

    }

    /**
     * Batch delete needs a network connection and at most 100 selected rows. Either failure resets
     * the view state and shows a toast.
     */
    @Override
    public void onClickBatDel(View v) {
        if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
            if (view != null) {
                view.resetViewState();
            }
            WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string.network_not_available);
            return;
        }

        if (getSelectNums() > 100) {
            WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string.more_del_doc);
            if (view != null) {
                view.resetViewState();
            }
            return;
        }

        // The checked items are captured now because the delete callback runs later, when books
        // may already have been reloaded.
        List<WenkuBookItem> deleletdBooks = getDeletionBooks(books);
        if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())
                && AccountManager.getInstance().getLoginService().isLogin()) {
            String wkIds = BookIdUtil.getSelectedIds(books);
            String copyIds = selectDocsCopyId(books);
            // Copy ids are appended only when at least one document id exists. With ids "c1" and
            // "c2", the request is the id string, then "_c1_c2". If no document id was collected,
            // nothing is sent even when copy ids exist.
            if (!TextUtils.isEmpty(wkIds)) {
                if (!TextUtils.isEmpty(copyIds)) {
                    wkIds = wkIds + "_" + copyIds;
                }
            } else {
                wkIds = "";
            }

            if (!TextUtils.isEmpty(wkIds)) {
                ServiceLocator.getInstance().getDocService().deleteDocs(wkIds, new DeleteResultListener(deleletdBooks));
            }
        } else {
            // Not logged in: only the local files of the selected items are removed, followed by a
            // full reload.
            deleteLocalFile(deleletdBooks);
        }
        clickBatDelStatistics();
    }

    @Override
    public boolean shouldShowNetwork() {
        return false;
    }

    /**
     * Unlike start, this also sets hasMore to true and tells the view that loading began, before
     * reloading from offset 0.
     */
    @Override
    public void onRefresh() {
        page = 0;
        hasMore = true;
        if (books != null) {
            books.clear();
        }
        if (view != null) {
            view.isLoadData();
        }
        loadMoreData();
    }

    @Override
    public void onClickImportView() {

    }

    /**
     * Initial load, which resets the offset and clears the list but leaves hasMore and the view's
     * loading state untouched.
     */
    @Override
    public void start() {
        page = 0;
        if (books != null) {
            books.clear();
        }
        loadMoreData();
    }

    /**
     * Reads local books off the main thread, then rebuilds the list on the main thread. It is used
     * when there is no login, or when the first server page fails.
     */
    private class LoadOfflineBooksRunnable implements Runnable {

        @Override
        public void run() {
            final List<WenkuItem> items = ServiceLocator.getInstance().getDocService().getLocalBooks();
            MainThreadHandler.runOnMainThread(new ApplyOfflineBooksRunnable(items));
        }

        private class ApplyOfflineBooksRunnable implements Runnable {

            private final List items;

            ApplyOfflineBooksRunnable(List items) {
                this.items = items;
            }

            @Override
            public void run() {
                // Both lists are rebuilt from scratch, so the result holds only valid local items:
                // null entries, other types and items without mBook are skipped.
                if (books == null || offlineBooks == null) {
                    return;
                }
                books.clear();
                offlineBooks.clear();
                if (items != null && items.size() > 0) {
                    for (Object item : items) {
                        if (item == null) {
                            continue;
                        }
                        if (item instanceof WenkuBookItem) {
                            WenkuBookItem i = (WenkuBookItem) item;
                            if (i.mBook != null) {
                                // Local records store seconds. Multiplying by 1000 puts them on
                                // the same millisecond scale as server items, so 5 becomes 5,000.
                                i.mBook.mCreateTimeExpand = i.mBook.mAddMyWenkuTime * 1000L;
                                i.mBook.isLocal = true;
                                offlineBooks.add(i);
                            }
                        }
                    }
                }
                books.addAll(offlineBooks);
                view.refreshAdapterData(books);
                if (books != null && books.size() > 0) {
                    view.showEmptyView(false);
                } else {
                    view.showEmptyView(true);
                }
                // A local-only list has no further pages, so load-more is turned off.
                hasMore = false;
                view.setHasMoreDate(hasMore);
                view.stopRefresh(-1, false);
            }
        }
    }

    /**
     * Sorts the merged first page off the main thread, then publishes it on the main thread. A
     * failed sort is logged, and the list is shown unsorted.
     */
    private class SortBooksRunnable implements Runnable {

        @Override
        public void run() {
            try {
                Collections.sort(books, new BookItemComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }

            MainThreadHandler.runOnMainThread(new RefreshListRunnable());
        }

        private class RefreshListRunnable implements Runnable {
            @Override
            public void run() {
                if (books == null)
                    return;
                view.stopRefresh(-1, false);
                view.refreshAdapterData(books);
                if (books.size() > 0) {
                    // The offset advances only when rows exist, so an empty first page is
                    // requested again from 0 on the next load-more.
                    page += 20;
                    view.showEmptyView(false);
                } else {
                    view.showEmptyView(true);
                }

                view.disProgressDialog();
            }
        }
    }

    private void loadOfflineDataOnly() {
        MainThreadHandler.runInBackground(new LoadOfflineBooksRunnable());
    }


    /**
     * Receives server pages. Page 0 is merged with local books, and later pages are appended
     * directly.
     */
    private class CollectDataListener implements IBasicDataLoadListener<CollectDataEntity, String> {

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // Only a failed first page falls back to the local-only list. Failures on later pages
            // leave the current list and offset as they are.
            if (page == 0) {
                if ((books != null) && (offlineBooks != null)) {
                    loadOfflineDataOnly();
                }
            }

        }

        @Override
        public void onSuccess(CollectDataEntity data) {
            // For the first page, local books are reloaded in the background first, so
            // offlineBooks is current before duplicates are removed in onDataReturn.
            if (page == 0) {
                MainThreadHandler.runInBackground(new LoadCollectRunnable(data));
            } else {
                if (books == null || offlineBooks == null)
                    return;
                onDataReturn(data);
            }
        }

        private class LoadCollectRunnable implements Runnable {

            private final CollectDataEntity entity;

            LoadCollectRunnable(CollectDataEntity entity) {
                this.entity = entity;
            }

            @Override
            public void run() {
                // The same local rebuild as in LoadOfflineBooksRunnable, except that onDataReturn
                // then merges the server entity into the list.
                final List<WenkuItem> items = ServiceLocator.getInstance().getDocService().getLocalBooks();
                MainThreadHandler.runOnMainThread(new ApplyCollectRunnable(items));
            }

            private class ApplyCollectRunnable implements Runnable {

                private final List items;

                ApplyCollectRunnable(List items) {
                    this.items = items;
                }

                @Override
                public void run() {
                    if (books == null || offlineBooks == null) {
                        return;
                    }
                    books.clear();
                    offlineBooks.clear();
                    if (items != null && items.size() > 0) {
                        for (Object item : items) {
                            if (item == null) {
                                continue;
                            }
                            if (item instanceof WenkuBookItem) {
                                WenkuBookItem i = (WenkuBookItem) item;
                                if (i.mBook != null) {
                                    i.mBook.mCreateTimeExpand = i.mBook.mAddMyWenkuTime * 1000L;
                                    i.mBook.isLocal = true;
                                    offlineBooks.add(i);
                                }
                            }
                        }
                    }

                    onDataReturn(entity);
                }
            }
        }
    }

    /**
     * Sets hasMore, drops server items already held locally, appends the page and updates the
     * view. A null entity or missing list ends paging and shows whatever books already holds.
     */
    private void onDataReturn(CollectDataEntity data) {
        if (data != null && data.mData != null && data.mData.mList != null) {
            // More pages exist while the next offset is below the total. With page 0 and total 45,
            // 20 < 45 gives true. With page 40, 60 < 45 gives false.
            if ((page + 20) < data.mData.mTotal) {
                hasMore = true;
            } else {
                hasMore = false;
            }
            view.setHasMoreDate(hasMore);

            ArrayList<WenkuBookItem> bookItems = ServiceLocator.getInstance().getDocService().convertToBookItems(data.mData.mList);

            ListIterator it = bookItems.listIterator();
            WenkuBookItem collectItem;

            while (it.hasNext()) {
                collectItem = (WenkuBookItem) it.next();

                // Duplicates are found with List.contains, so matching depends on the equals of
                // WenkuBookItem. Matching server items are removed so the local copy is the one
                // kept.
                if ((collectItem != null) && offlineBooks.contains(collectItem)) {
                    it.remove();
                }
            }
            books.addAll(bookItems);
            // On the first page the local books follow the server items, and SortBooksRunnable
            // orders the combined list and advances page. Later pages refresh directly here.
            if (page == 0) {
                books.addAll(offlineBooks);
                MainThreadHandler.runInBackground(new SortBooksRunnable());
            } else {
                view.stopRefresh(-1, false);
                view.refreshAdapterData(books);
                if (books.size() > 0) {
                    page += 20;
                    view.showEmptyView(false);
                } else {
                    view.showEmptyView(true);
                }

                view.disProgressDialog();
            }

        } else {
            view.stopRefresh(-1, false);
            hasMore = false;
            view.setHasMoreDate(hasMore);
            view.refreshAdapterData(books);
            if (books.size() > 0) {
                view.showEmptyView(false);
            } else {
                view.showEmptyView(true);
            }
        }
    }

    /**
     * Handles the long-press dialog. Index 0 deletes the document, and index 1 downloads it again.
     * The dialog is dismissed after any choice.
     */
    class DownloadItemClickListener implements AdapterView.OnItemClickListener {

        private WenkuBook book;
        private int position;

        DownloadItemClickListener(WenkuBook book, int position) {
            this.book = book;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
            // Online and logged in, the server delete runs first and local files are removed only
            // on success. Otherwise, only local files are removed.
            if (index == 0) {
                if (NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())
                        && AccountManager.getInstance().getLoginService().isLogin()) {
                    String deleteId = book.mWkId;
                    if (!TextUtils.isEmpty(book.mCopyDocId)) {
                        deleteId = deleteId + "_" + book.mCopyDocId;
                    }
                    ServiceLocator.getInstance().getDocService().deleteDocs(deleteId, new DeleteCallback());

                } else {
                    // deleteLocalFile takes a list of items, so the bare book is wrapped in a new
                    // WenkuBookItem.
                    List<WenkuBookItem> items = new ArrayList<WenkuBookItem>();
                    WenkuBookItem bookItem = new WenkuBookItem();
                    bookItem.mBook = book;
                    items.add(bookItem);
                    deleteLocalFile(items);
                }
                itemLongClickDelStatistics(book);
            } else if (index == 1) {
                if (MyPcDownloadPresenter.this.view != null) {
                    if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppService().getAppContext())) {
                        MyPcDownloadPresenter.this.view.resetViewState();
                        WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string.network_not_available);
                    } else {
                        // Converts milliseconds to seconds as in onItemClicked. Here the book is
                        // marked local, uses cache source 0 and passes -1 to the download call.
                        book.mAddMyWenkuTime = book.mCreateTimeExpand / 1000L;
                        book.mPath = "";
                        book.isLocal = true;
                        book.mCacheSource = 0;
                        AccountManager.getInstance().getDownloadService().download(MyPcDownloadPresenter.this.view.getContext(), book,
                                "DOWNLOAD_PAGE",
                                -1);
                        itemLongClickOfflineStatistics(book);
                        MyPcDownloadPresenter.this.view.notifyItemChanged(position);
                    }

                }
            }

            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * A failed server delete reloads the list without removing files. A successful delete
         * removes this book's local files, which also ends in a reload.
         */
        class DeleteCallback implements IBasicDataLoadListener<BasicErrorModel, String> {

            @Override
            public void onFailed(int errorNo, String errorMsg) {
                refreshView();
            }

            @Override
            public void onSuccess(BasicErrorModel data) {
                List<WenkuBookItem> items = new ArrayList<WenkuBookItem>();
                WenkuBookItem bookItem = new WenkuBookItem();
                bookItem.mBook = book;
                items.add(bookItem);
                deleteLocalFile(items);
            }
        }
    }

    /**
     * Removes the book record for this id through the reader service. It is posted to a background
     * thread from onItemClicked.
     */
    private class RemoveBookRunnable implements Runnable {
        private final WenkuBookItem item;

        RemoveBookRunnable(WenkuBookItem item) {
            this.item = item;
        }

        @Override
        public void run() {
            ServiceLocator.getInstance().getReaderService().removeBook(item.mBook.mWkId);
        }
    }

    /**
     * Each statistics helper logs the same event to both StatisticsHelper and BdStatisticsService
     * with a fixed act_id.
     */
    private void clickBatDelStatistics() {
        StatisticsHelper.logEvent("my_down_bat_del_click ", R.string.stat_page_down_bat_del_click);
        BdStatisticsService.getInstance().logEvent("my_down_bat_del_click ",
                "act_id", 5195);
    }

    private void clickControlStatistics() {
        StatisticsHelper.logEvent("my_down_control_click ", R.string.stat_page_down_control_click);
        BdStatisticsService.getInstance().logEvent("my_down_control_click ",
                "act_id", 5194);
    }

    /**
     * Also records the document id and title of the long-pressed book.
     */
    private void itemLongClickDelStatistics(WenkuBook book) {
        StatisticsHelper.logEvent("my_down_long_del_click ", R.string.stat_page_down_long_del_click);
        BdStatisticsService.getInstance().logEvent("my_down_long_del_click ",
                "act_id", 5196,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void itemLongClickOfflineStatistics(WenkuBook book) {
        StatisticsHelper.logEvent("page_long_offline_click ", R.string.page_my_pc_download);
        BdStatisticsService.getInstance().logEvent("page_long_offline_click ",
                "act_id", 5086,
                "type", 8,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    /**
     * 获取选中删除列表
     */
    private List<WenkuBookItem> getDeletionBooks(List<WenkuBookItem> list) {
        // Collects the checked items in list order, keeping the original objects rather than
        // copies.
        List<WenkuBookItem> deletion = new ArrayList<WenkuBookItem>();
        for (WenkuBookItem item : list) {
            if (item.isChecked()) {
                deletion.add(item);
            }
        }
        return deletion;
    }

    /**
     * 获取选中数目
     */
    private int getSelectNums() {
        // Counts checked rows. onClickBatDel compares this count against the limit of 100, and
        // onItemClicked uses it for the counter labels.
        int num = 0;
        Logger.d("MyPcDownloadPresenter", "getSelectNums:size:" + books.size());
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                num += 1;
            }
        }
        return num;
    }

    /**
     * Asks the doc service whether the reader file for this book exists, for the given flag.
     */
    private boolean isBdefOrXReaderFileExist(WenkuBook book, String deleteFlag) {
        return ServiceLocator.getInstance().getDocService().isReaderFileExist(book, deleteFlag);
    }

    private class DeleteLocalFilesRunnable implements Runnable {
        private final List items;

        DeleteLocalFilesRunnable(List items) {
            this.items = items;
        }

        @Override
        public void run() {
            // Runs on a background thread. For each item it deletes the book record, then its
            // reader directory. Items without mBook are skipped.
            for (WenkuBookItem item : (List<WenkuBookItem>) items) {
                if (item.mBook != null) {
                    ServiceLocator.getInstance().getDocService().deleteBook(item.mBook, false);
                    // The directory path is built only for a non-empty id, so an empty id never
                    // produces a path to delete.
                    if (!TextUtils.isEmpty(item.mBook.mWkId)) {
                        String deletePath = ReaderSettings.getReaderDir(item.mBook.mWkId, "none");
                        FileUtil.deleteFileOrDirectory(deletePath);
                    }
                }
            }

            // The reload touches view state, so it is posted back to the main thread after all
            // files are gone.
            MainThreadHandler.runOnMainThread(new NotifyDeletedRunnable());
        }

        private class NotifyDeletedRunnable implements Runnable {

            @Override
            public void run() {
                refreshView();
            }
        }
    }

    private void deleteLocalFile(List<WenkuBookItem> list) {
        MainThreadHandler.runInBackground(new DeleteLocalFilesRunnable(list));
    }

    /**
     * Holds the items captured at batch-delete time. Their local files are removed only after the
     * server confirms, and a failure only reloads the list.
     */
    private class DeleteResultListener implements IBasicDataLoadListener<BasicErrorModel, String> {

        private final List items;

        DeleteResultListener(List items) {
            this.items = items;
        }

        @Override
        public void onFailed(int errorNo, String errorMsg) {
            refreshView();
        }

        @Override
        public void onSuccess(BasicErrorModel data) {
            deleteLocalFile(items);
        }
    }

    /**
     * Joins the non-empty copy ids of checked rows with "_". Rows with copy ids "c1" and "c2" give
     * "c1_c2", and rows without one give "".
     */
    private String selectDocsCopyId(List<WenkuBookItem> books) {
        StringBuilder copyIds = new StringBuilder();
        for (WenkuBookItem book : books) {
            if (book.isChecked() && book.mBook != null && !TextUtils.isEmpty(book.mBook.mCopyDocId)) {
                // A separator is added only after the first id, so the result never starts with
                // "_".
                if (!TextUtils.isEmpty(copyIds.toString())) {
                    copyIds.append("_");
                }
                copyIds.append(book.mBook.mCopyDocId);
            }
        }

        return copyIds.toString();
    }

    /**
     * Clears selection mode in the view, then reloads from page 0 so deleted rows disappear.
     */
    private void refreshView() {
        if (view != null) {
            view.resetViewState();
        }

        onRefresh();
    }

    /**
     * Logs the click twice under "book_onclick" and once under "source_doc_click", whose type is 0
     * for a local book and 1 otherwise.
     */
    private void docClickStatistics(WenkuBook book) {
        StatisticsHelper.logEvent("book_onclick", R.string.stat_my_down_list_click);
        BdStatisticsService.getInstance().logEvent("book_onclick",
                "act_id", 5029,
                "from_type", 108,
                "doc_id", book.mWkId,
                "title", book.mTitle);
        BdStatisticsService.getInstance().logEvent("source_doc_click",
                "act_id", 5591,
                "type", book.isLocal ? 0 : 1);
    }

}
