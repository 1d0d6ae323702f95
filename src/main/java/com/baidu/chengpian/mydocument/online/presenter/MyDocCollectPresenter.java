/*
 * Presents the user's paged list of collected documents and turns view events into service calls.
 * It owns the books list, paging offset and more-data flag that CollectDataListener fills in. A
 * plain click opens a document, or in mode 1 toggles its check mark and updates the delete label.
 * A long click opens a dialog whose choices delete one item or start an offline download. A batch
 * delete checks the network and a 100-item cap before calling the service. Both kinds of delete
 * end in onRefresh, which clears the list and loads again from offset 0.
 */
package com.baidu.chengpian.mydocument.online.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.base.view.widget.CommonDocDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import statistics.StatisticsHelper;

import util.BookIdUtil;

public class MyDocCollectPresenter implements CoursePresenter {

    /**
     * Several handlers check this for null before touching it.
     */
    public CourseView view = null;
    /**
     * Start index of the next page request; CollectDataListener advances it by 20.
     */
    public int offset = 0;
    /**
     * Accumulates across pages and is cleared by start and onRefresh. Items are checked and
     * unchecked in place during selection.
     */
    public List<WenkuBookItem> books = new ArrayList<>();
    public boolean hasMore = false;
    /**
     * Last clicked index; onResume uses it to update just that row.
     */
    public int selectedPosition = 0;
    /**
     * Latest long-press dialog, kept so CollectItemClickListener can dismiss it after a choice.
     */
    public CommonDocDialog dialog;

    /**
     * One shared listener handles every page load, so each response updates this presenter's
     * fields.
     */
    public IBasicDataLoadListener<CollectDataEntity, String> dataListener = new CollectDataListener(this);

    public MyDocCollectPresenter(CourseView view) {
        this.view = view;
    }

    private void docClickStatistics(final WenkuBook book) {
        StatisticsHelper.logEvent("book_onclick", R.string.stat_my_collect_list_click);
        BdStatisticsService.getInstance().addAct("book_onclick",
                "act_id", 5029,
                "from_type", 104,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void clickBatDelStatistics() {
        StatisticsHelper.logEvent("my_collect_bat_del_click ", R.string.page_collect_bat_del);
        BdStatisticsService.getInstance().addAct("my_collect_bat_del_click ",
                "act_id", 5192);
    }

    private void clickControlStatistics() {
        StatisticsHelper.logEvent("my_collect_control_click ", R.string.page_collect_control);
        BdStatisticsService.getInstance().addAct("my_collect_control_click ",
                "act_id", 5191);
    }

    private void itemLongClickDelStatistics(final WenkuBook book) {
        StatisticsHelper.logEvent("my_collect_long_del_click ", R.string.page_collect_long_del);
        BdStatisticsService.getInstance().addAct("my_collect_long_del_click ",
                "act_id", 5193,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    private void itemLongClickOfflineStatistics(final WenkuBook book) {
        StatisticsHelper.logEvent("page_long_offline_click ", R.string.page_collect_long_offline);
        BdStatisticsService.getInstance().addAct("page_long_offline_click ",
                "act_id", 5086,
                "type", 7,
                "doc_id", book.mWkId,
                "title", book.mTitle);
    }

    /**
     * Walks the whole loaded list on each call. Used for the 100-item cap and the delete label.
     */
    private int countSelected() {
        int count = 0;
        for (WenkuBookItem item : books) {
            if (item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 右上角点击.
     */
    @Override
    public void onClickRight() {
        if (view != null) {
            // The statistic fires only while the view reports mode 1, which onItemClicked treats
            // as selection mode.
            if (view.getModel() == 1) {
                clickControlStatistics();
            }
        }
    }

    /**
     * 点击,删除.
     */
    @Override
    public void onClickBatDel() {
        // With no network, any progress dialog is dismissed and a toast is shown; the service is
        // never called.
        if (!NetworkUtils2.isNetworkAvailable(AccountManager.getInstance().getContextProvider().getAppContext())) {
            if (view != null) {
                view.disProgressDialog();
            }
            WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(),
                    R.string.network_not_available);
            return;
        }
        // More than 100 checked items is refused with a toast. Exactly 100 goes ahead.
        if (countSelected() > 100) {
            WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(),
                    R.string.more_del_doc);
            if (view != null) {
                view.disProgressDialog();
            }
            return;
        }
        // BatchDeleteListener refreshes the list when the request finishes, whether it succeeds or
        // fails.
        ServiceLocator.getInstance().getMyDocService()
                .deleteCollect(BookIdUtil.joinDocIds(books), new BatchDeleteListener(this));
        clickBatDelStatistics();
    }

    /**
     * 点击条目.
     */
    @Override
    public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the current list, for example a click arriving after onRefresh
        // cleared it, and does nothing when no view is attached.
        if (position < 0 || position >= books.size() || this.view == null) {
            return;
        }
        this.selectedPosition = position;
        WenkuBookItem item = books.get(position);
        // 选择模式下切换选中状态，否则打开文档
        if (this.view.getModel() == 1) {
            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }

            // The count is taken after the toggle. Zero uses the label without a number; otherwise
            // the count is formatted in, for example 3.
            int selectNum = countSelected();
            if (selectNum == 0) {
                this.view.updateDelText(this.view.getContext().getString(R.string.del_with_no_num), selectNum);
            } else {
                this.view.updateDelText(this.view.getContext().getString(R.string.del, selectNum), selectNum);
            }

            this.view.notifyItemChanged(position);
        } else {
            // The stat params and mFromType 2 are set before openBook is called.
            ServiceLocator.getInstance().getReaderService().setStatParam("from_type", String.valueOf(104));
            ServiceLocator.getInstance().getReaderService().setStatParam("bd_book_pay_doc_id", item.mBook.mWkId);
            item.mBook.mFromType = 2;
            // A false return from openBook shows a book-not-found toast. The click statistic is
            // logged in both cases.
            if (!ServiceLocator.getInstance().getReaderService().openBook(this.view.getContext(), item.mBook, true)) {
                WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(),
                        R.string.current_book_not_exist);
            }
            docClickStatistics(item.mBook);
        }
    }

    /**
     * 长按条目.
     */
    @Override
    public void onItemLongClicked(AdapterView<?> parent, View view, int position, long id) {
        // Each long press builds a new dialog and replaces the stored reference. The listener
        // keeps the item's book and position.
        if (this.books != null && position >= 0 && position < this.books.size()) {
            WenkuBookItem item = this.books.get(position);
            dialog = new CommonDocDialog(this.view.getContext());
            dialog.setItems(R.array.md_my_doc_operate_del_offline, new CollectItemClickListener(item.mBook, position));
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike start, this also sets hasMore to true and tells the view via isLoadData before
        // loading the first page.
        this.offset = 0;
        this.hasMore = true;
        if (this.books != null) {
            this.books.clear();
        }
        if (this.view != null) {
            this.view.isLoadData();
        }
        loadMoreData();
    }

    @Override
    public void start() {
        // Resets the paging state but leaves hasMore unchanged until the first response sets it.
        this.offset = 0;
        if (this.books != null) {
            this.books.clear();
        }
        loadMoreData();
    }

    @Override
    public void onResume() {
        // Runs only when selectedPosition lies inside the loaded list. Local data is refreshed
        // first, then that row's item state is updated and redrawn.
        if (this.books != null && this.books.size() > this.selectedPosition) {
            ServiceLocator.getInstance().getMyDocService().refreshLocalData();
            ServiceLocator.getInstance().getMyDocService().updateBookItemState(this.books, this.selectedPosition);
            if (this.view != null) {
                this.view.notifyItemChanged(this.selectedPosition);
            }
        }
    }

    @Override
    public void loadMoreData() {
        // Requests 20 items from the current offset; this 20 must match the step used in
        // CollectDataListener.
        ServiceLocator.getInstance().getMyDocService().loadCollectList(this.offset, 20, 0, "2", this.dataListener);
    }

    @Override
    public boolean hasLoadMoreData() {
        return this.hasMore;
    }

    /**
     * Inner class, so it can reach the presenter's view, dialog and statistics methods.
     * CollectItemResultListener reaches the presenter through its presenter field.
     */
    class CollectItemClickListener implements AdapterView.OnItemClickListener {
        // 外部 presenter，供结果回调使用
        final MyDocCollectPresenter presenter = MyDocCollectPresenter.this;
        public WenkuBook book;
        public int position;

        public CollectItemClickListener(WenkuBook book, int position) {
            this.book = book;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the chosen dialog row, not the list position stored in the field. Row 0
            // deletes this document; row 1 downloads it offline.
            switch (position) {
                case 0:
                    ServiceLocator.getInstance().getMyDocService()
                            .deleteCollect(this.book.mWkId, new CollectItemResultListener(this));
                    itemLongClickDelStatistics(this.book);
                    break;

                case 1:
                    if (NetworkUtils2.isNetworkAvailable(
                            AccountManager.getInstance().getContextProvider().getAppContext())) {
                        //开始下载
                        ServiceLocator.getInstance().getMyDocService()
                                .downloadOffline(MyDocCollectPresenter.this.view.getContext(), this.book);
                        itemLongClickOfflineStatistics(this.book);
                    } else {
                        //网络不可用
                        if (MyDocCollectPresenter.this.view != null) {
                            MyDocCollectPresenter.this.view.disProgressDialog();
                        }
                        WenkuToast.showShort(AccountManager.getInstance().getContextProvider().getAppContext(),
                                R.string.network_not_available);
                    }
                    break;

                default:
                    break;
            }

            // The dialog is dismissed after any choice, including unrecognised rows.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
