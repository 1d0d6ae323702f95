/*
 * Presents the recently read document list. It loads the view history into books through the doc
 * manager, feeds that list to the view, and handles taps, long presses and batch actions on it.
 * The view's model decides what a tap does: in model 1 a tap toggles an item's check mark and
 * relabels the delete and collect buttons, and otherwise it opens the book. A long press opens a
 * menu whose listener deletes, collects or downloads one book. getSelectNums both counts checked
 * items and recomputes canCollectAll, so that flag is only current right after a call to it.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import util.BookIdUtil;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import statistics.StatisticsHelper;

public class MyDocRecentPresenter implements CorpusPresenter {
    /**
     * Checked for null in the list callbacks and in the tap, right-button and batch handlers
     * before the view is touched.
     */
    public CorpusView view;
    /**
     * Dialog opened by the latest long press; the menu listener dismisses it after handling any
     * choice.
     */
    public CommonDocDialog docDialog;
    public int pageIndex = 0;
    /**
     * Items shown in the list; adapter positions index into it. A history load replaces it
     * wholesale, so it becomes null if the load result is null.
     */
    public List<WenkuBookItem> books = new ArrayList<WenkuBookItem>();
    /**
     * Set to false after each history load, so hasLoadMoreData reports that no further page
     * exists.
     */
    public boolean hasMore = false;
    public int pageCount = 0;
    /**
     * After getSelectNums, true when every checked item is an imported document, and also when
     * nothing is checked; while true it blocks batch collect.
     */
    public boolean canCollectAll = true;

    public MyDocRecentPresenter(CorpusView view) {
        this.view = view;
    }

    /**
     * Every branch that sends no request closes the progress dialog first.
     */
    @Override
    public void onClickBatCollect() {
        if (view == null) {
            return;
        }

        // getSelectNums runs here and again in the next test; each run recounts the checks and
        // refreshes canCollectAll before the flag is read below.
        if (getSelectNums() == 0) {
            view.disProgressDialog();
        } else if (getSelectNums() > 100) {
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.more_del_doc);
            view.disProgressDialog();
        } else if (canCollectAll) {
            view.disProgressDialog();
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.import_file_cannot_collect);
        } else {
            if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                view.disProgressDialog();
                WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                return;
            }

            // A logged-out user is sent to login, and the view is reset without sending a request.
            if (!AccountManager.getInstance().getUserProvider().isLogin()) {
                ServiceLocator.getInstance().getDocManager().gotoLogin(view.getContext(), 5);
                view.disProgressDialog();
                view.resetViewState();
            } else {
                // The doc ids come from BookIdUtil.joinDocIds over books. The answer goes to
                // MyDocRecentPresenter$BatchCollectListener, which resets the view.
                ServiceLocator.getInstance().getDocManager().collectDocs(BookIdUtil.joinDocIds(books), new MyDocRecentPresenter$BatchCollectListener(this));
                clickBatCollectStatistics();
            }

        }
    }

    /**
     * Logs the control-button statistic only while the view is in model 1.
     */
    @Override
    public void onClickRight() {
        if (null != view && view.getModel() == 1) {
            clickControlStatistics();
        }
    }

    /**
     * First gathers the checked items and their doc ids. Then it removes them locally, asks for
     * their history entries to be deleted, logs the event and posts the book deletion. The local
     * removal and refresh happen only when a view is attached, but the deletions go ahead either
     * way.
     */
    @Override
    public void onClickBatDel() {
        List<String> docIds = new ArrayList<String>();
        List<WenkuBookItem> checkedItems = new ArrayList<WenkuBookItem>();
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                docIds.add(item.mBook.mWkId);
                checkedItems.add(item);
            }
        }

        if (null != view) {
            view.resetViewState();
            // Removing by the gathered items rather than by index keeps the remaining rows in
            // order.
            books.removeAll(checkedItems);
            view.refreshAdapterData(books);

        }
        ServiceLocator.getInstance().getDocManager().deleteViewHistory(docIds, null);
        clickBatDelStatistics();
        // Book deletion runs later from the handler queue, after this click handler has returned.
        MainThreadHandler.post(new MyDocRecentPresenter$RemoveBooksTask(this, checkedItems));
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Checks the position against the current size of books, so a stale adapter position does
        // nothing.
        if (books != null && position >= 0 && position < books.size() && this.view != null) {
            WenkuBookItem item = books.get(position);
            // In model 1 the tap flips the check mark and rebuilds both labels from the new count.
            // For example, 2 checked gives the numbered strings with 2, while 0 falls back to the
            // plain strings and passes 0 to updateCollectText.
            if (this.view.getModel() == 1) {
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                int selectNum = getSelectNums();
                if (selectNum == 0) {
                    this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num), 0);
                    this.view.updateCollectText(this.view.getContext().getString(R.string.collect_with_no_num), 0);
                } else {
                    this.view.updateDelText(this.view.getContext().getString(R.string.del, selectNum), 0);
                    this.view.updateCollectText(this.view.getContext().getString(R.string.collect, selectNum), selectNum);
                }
                this.view.notifyItemChanged(position);
            } else {
                // Outside model 1 the book is opened; from_type 103 is set first and matches the
                // value docClickStatistics logs.
                ServiceLocator.getInstance().getReaderManager().putParam("from_type", String.valueOf(103));
                // The doc manager's copy, found by id and path, is preferred. Only when none is
                // found is the list item's book used, with from type set to 4 and its id passed as
                // the pay doc id.
                WenkuBook book = ServiceLocator.getInstance().getDocManager().findBook(books.get(position).mBook.mWkId, books.get(position).mBook.mPath);
                if (book == null) {
                    book = books.get(position).mBook;
                    book.mFromType = 4;
                    ServiceLocator.getInstance().getReaderManager().putParam("bd_book_pay_doc_id", book.mWkId);
                }
                // 进入阅读
                boolean ret = ServiceLocator.getInstance().getReaderManager().openBook(this.view.getContext(), book, true);
                // A false result from openBook shows a not-exist toast, but the click statistic is
                // still logged below.
                if (!ret) {
                    // 弹toast报错
                    WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.current_book_not_exist);
                }
                docClickStatistics(book);
            }
        }
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View view, int position, long id) {
        CommonDocDialog mDocDialog;
        // Resolves the book the same way a tap does. The new dialog is stored in docDialog so the
        // menu listener can dismiss it later.
        if (books != null && position >= 0 && position < books.size()) {
            WenkuBook book = ServiceLocator.getInstance().getDocManager().findBook(books.get(position).mBook.mWkId, books.get(position).mBook.mPath);
            if (book == null) {
                book = books.get(position).mBook;
            }
            mDocDialog = new CommonDocDialog(this.view.getContext());
            docDialog = mDocDialog;
            // Import types 7, 8 and 9 get the md_del_cancel menu with action type 1, under which
            // the collect row does nothing. Other books get md_my_doc_operate with action type 0.
            if (book.mImportType == 7 || book.mImportType == 8 || book.mImportType == 9) {
                mDocDialog.setItems(R.array.md_del_cancel, new RecentReadClickListener(book, position, 1));
            } else {
                mDocDialog.setItems(R.array.md_my_doc_operate, new RecentReadClickListener(book, position, 0));
            }
            mDocDialog.show();
        }
    }

    @Override
    public void loadMoreData() {
        // Loads the view history in one call; HistoryLoadListener replaces books and clears
        // hasMore, so each call reloads the list rather than appending to it.
        ServiceLocator.getInstance().getDocManager().loadViewHistory(new MyDocRecentPresenter$HistoryLoadListener(this));
    }

    @Override
    public boolean hasLoadMoreData() {
        return hasMore;
    }

    @Override
    public void onRefresh() {
        // A pull to refresh runs the same full reload.
        loadMoreData();
    }

    @Override
    public void onResume() {
        // The reload runs 200 ms later through ResumeRefreshTask instead of inline.
        MainThreadHandler.postDelayed(new MyDocRecentPresenter$ResumeRefreshTask(this), 200L);
    }

    @Override
    public void start() {
        pageIndex = 0;
        // books can be null after a history load returns null, hence the check before clearing.
        if (books != null) {
            books.clear();
        }

        loadMoreData();
    }

    private void clickBatDelStatistics() {
        //        recent_read_bat_del_click
        StatisticsHelper.logEvent("recent_read_bat_del_click ", R.string.stat_page_recent_bat_del_click);
        BdStatisticsService.getInstance().addAct("recent_read_bat_del_click ", "act_id", 5187);
    }

    private void clickControlStatistics() {
        //        recent_read_control_click
        StatisticsHelper.logEvent("recent_read_control_click ", R.string.stat_page_recent_control_click);
        BdStatisticsService.getInstance().addAct("recent_read_control_click ", "act_id", 5186);
    }

    private void clickBatCollectStatistics() {
        //        recent_read_bat_collect_click
        StatisticsHelper.logEvent("recent_read_bat_collect_click ", R.string.stat_page_recent_bat_collect_click);
        BdStatisticsService.getInstance().addAct("recent_read_bat_collect_click ", "act_id", 5188);
    }

    private void itemLongClickDelStatistics(WenkuBook book) {
        //        recent_read_long_del_click
        StatisticsHelper.logEvent("recent_read_long_del_click ", R.string.stat_page_recent_long_del_click);
        BdStatisticsService.getInstance().addAct("recent_read_long_del_click ",
                "act_id", 5190,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void itemLongClickCollectStatistics(WenkuBook book) {
        //        recent_read_long_collect_click
        StatisticsHelper.logEvent("recent_read_long_collect_click ", R.string.stat_page_recent_long_collect_click);
        BdStatisticsService.getInstance().addAct("recent_read_long_collect_click ",
                "act_id", 5189,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void itemLongClickOfflineStatistics(WenkuBook book) {
        //        page_long_offline_click
        StatisticsHelper.logEvent("page_long_offline_click ", R.string.page_recent_read);
        BdStatisticsService.getInstance().addAct("page_long_offline_click ",
                "act_id", 5086,
                "type", 6,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void docClickStatistics(WenkuBook book) {
        // book_onclick
        StatisticsHelper.logEvent("book_onclick", R.string.stat_my_recent_list_click);
        BdStatisticsService.getInstance().addAct("book_onclick",
                "act_id", 5029,
                "from_type", 103,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    /**
     * Counts checked items and, as a side effect, sets canCollectAll. The flag restarts at true on
     * every call, and the import lookup stops after the first checked item that is not imported.
     * Example: checked imported, checked not imported, unchecked gives 2 and false; with nothing
     * checked it returns 0 and leaves the flag true.
     */
    private int getSelectNums() {
        int num = 0;

        canCollectAll = true;
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                num = num + 1;
                if (canCollectAll) {
                    if (!ServiceLocator.getInstance().getDocManager().isImportedDoc(item.mBook)) {
                        canCollectAll = false;
                    }
                }
            }
        }
        return num;
    }

    /**
     * Handles the long-press menu for one book. The value of which is the menu row: 0 delete, 1
     * collect, 2 offline. The position is the list index captured when the menu opened. Every
     * choice, including an unknown row, ends by dismissing docDialog.
     */
    class RecentReadClickListener implements AdapterView.OnItemClickListener {
        public WenkuBook book;
        public int position;
        public int actionType;

        public RecentReadClickListener(WenkuBook book, int position, int actionType) {
            this.book = book;
            this.position = position;
            this.actionType = actionType;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int which, long id) {
            switch (which) {
                case 0: // delete
                    // Deletes the book, its history entry and the row at the captured position,
                    // then refreshes the view. This relies on books being unchanged since the long
                    // press.
                    ServiceLocator.getInstance().getDocManager().deleteBook(book);
                    List<String> docIds = new ArrayList<String>();
                    docIds.add(book.mWkId);
                    ServiceLocator.getInstance().getDocManager().deleteViewHistory(docIds, null);
                    books.remove(position);
                    view.refreshAdapterData(books);
                    itemLongClickDelStatistics(book);
                    break;
                case 1: // collect
                    // Action type 1 skips collecting entirely, leaving only the dismissal below.
                    if (actionType != 1) {
                        // The checks run in order: imported, then no network, then not logged in.
                        // Only a logged-in user on a network with a non-imported book sends the
                        // request.
                        if (ServiceLocator.getInstance().getDocManager().isImportedDoc(book)) {
                            if (view != null) {
                                view.disProgressDialog();
                            }
                            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.import_file_cannot_collect);
                        } else if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                            if (view != null) {
                                view.disProgressDialog();
                            }
                            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                        } else {
                            if (!AccountManager.getInstance().getUserProvider().isLogin()) {
                                ServiceLocator.getInstance().getDocManager().gotoLogin(view.getContext(), 5);
                            } else {
                                // The single-document listener only shows a toast, so the view
                                // keeps its current state.
                                ServiceLocator.getInstance().getDocManager().collectDocs(book.mWkId, new MyDocRecentPresenter$RecentReadClickListener$CollectListener(this));
                                itemLongClickCollectStatistics(book);
                            }
                        }
                    }
                    break;
                case 2: // offline
                    // Offline download uses the same import and network checks but no login check.
                    // Its statistic is logged before the download starts.
                    if (ServiceLocator.getInstance().getDocManager().isImportedDoc(book)) {
                        if (view != null) {
                            view.disProgressDialog();
                        }
                        WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.import_file_cannot_offline);
                    } else if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getAppProvider().getAppContext())) {
                        if (view != null) {
                            view.disProgressDialog();
                        }
                        WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.network_not_available);
                    } else {
                        itemLongClickOfflineStatistics(book);
                        ServiceLocator.getInstance().getDocManager().downloadOffline(view.getContext(), book);
                    }
                    break;
                default:
                    break;
            }

            if (docDialog != null) {
                docDialog.dismiss();
            }
        }
    }

}
