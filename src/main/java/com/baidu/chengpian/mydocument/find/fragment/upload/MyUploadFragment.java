/*
 * Document list screen with two variants: an import variant when the injected presenter is a
 * MyImportPresenter, and a plainer one otherwise. initViews builds the recycler view over the
 * shared bookItems list, adds a hidden empty-state header, installs refresh and load-more
 * listeners, and starts the presenter. The presenter then drives the screen through the
 * DocContractView callbacks: it fills bookItems through refreshAdapterData and toggles the empty
 * view, the footer and the gesture flags. A row action in onBookItemClick either queues a download
 * for a finished upload or starts a conversion, whose background runnables redraw the row through
 * notifyItemChanged.
 */
package com.baidu.chengpian.mydocument.find.fragment.upload;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyDocListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.MyImportPresenter;
import com.baidu.chengpian.mydocument.online.presenter.DocContractPresenter;
import com.baidu.chengpian.mydocument.online.presenter.DocContractView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class MyUploadFragment extends BaseDocFragment implements DocContractView, IAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "MyUploadFragment";
    public IRecyclerView recyclerView;
    public MyDocListAdapter adapter;
    public String tabTitle;
    /**
     * Shared with the adapter, which is built around this same list; refreshAdapterData refills it
     * in place rather than replacing it.
     */
    public List<WenkuBookItem> bookItems = new ArrayList<>();
    /**
     * Must be set through setPresenter before initViews, because initViews picks the layout
     * variant by its type and starts it. Many handlers skip their work while it is null.
     */
    public DocContractPresenter presenter;
    public WKImageView importButton;   //导入按钮

    public View emptyView;

    /**
     * Bridge from EmptyViewClickListener to the private statistics method; type runs from 0 to 3.
     */
    public static void recordBlankImportClick(MyUploadFragment fragment, int type) {
        fragment.onBlankImportClickStatistics(type);
    }

    public static IRecyclerView recyclerViewOf(MyUploadFragment fragment) {
        return fragment.recyclerView;
    }

    public static DocContractPresenter presenterOf(MyUploadFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Maps the empty-state button type to its event name: 0 picture, 1 voice, 2 link, 3 PC. Any
     * other value logs nothing.
     */
    private void onBlankImportClickStatistics(int type) {                  //统计上传文件的类型：拍照，语音，链接和端传
        switch (type) {
            case 0:
                BdStatisticsService.getInstance().logEvent("import_blank_pic",
                        "act_id", 5436);
                break;
            case 1:
                BdStatisticsService.getInstance().logEvent("import_blank_voice",
                        "act_id", 5437);
                break;
            case 2:
                BdStatisticsService.getInstance().logEvent("import_blank_link",
                        "act_id", 5438);
                break;
            case 3:
                BdStatisticsService.getInstance().logEvent("import_blank_pc",
                        "act_id", 5439);
                break;
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.my_upload_layout;
    }

    /**
     * 初始化View
     */
    @Override
    public void initViews() {
        super.initViews();
        recyclerView = (IRecyclerView) mContainer.
                findViewById(R.id.recycler_view);
        importButton = (WKImageView) mContainer.findViewById(R.id.wkv_import);
        importButton.setOnClickListener(this);
        // The adapter wraps bookItems directly, which is why later updates change that list
        // instead of swapping in a new one.
        adapter = new MyDocListAdapter(mContext, bookItems);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(mContext));
        recyclerView.setIAdapter(adapter);

        // A null presenter falls into the else branch, so the non-import layout is used and start
        // is skipped below.
        if (this.presenter instanceof MyImportPresenter) {
            tabTitle = "我的上传";

            // Only the import variant wires the four shortcut buttons; one shared listener tells
            // them apart by view id.
            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_import_empty_view, null);
            EmptyViewClickListener listener = new EmptyViewClickListener(this);
            emptyView.findViewById(R.id.empty_image_to_doc_root).setOnClickListener(listener);
            emptyView.findViewById(R.id.empty_voice_to_doc_root).setOnClickListener(listener);
            emptyView.findViewById(R.id.empty_link_to_doc_root).setOnClickListener(listener);
            emptyView.findViewById(R.id.empty_pc_import_root).setOnClickListener(listener);
        } else {
            tabTitle = "我的下载";

            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        }

        // The empty view sits in the list as a header and stays hidden until the presenter calls
        // showEmptyView(true).
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);

        refreshBody();
        setListener();


        // Both gestures stay off until data arrives; refreshAdapterData, setHasMoreDate and
        // stopRefresh turn refresh back on.
        recyclerView.setRefreshEnabled(false);      //加载数据(禁用上拉下拉刷新)
        recyclerView.setLoadMoreEnabled(false);

        // start runs only after the adapter, header and listeners are in place, so any callbacks
        // it triggers find them ready.
        if (presenter != null) {
            presenter.start();
            presenter.showLinkImportIconOrNot(getActivity());
        }
    }

    /**
     * Installs a fresh header, footer and pair of listeners on each call. The import button is
     * shown only when a presenter is set and reports isShowImportView as true. Needs recyclerView
     * and importButton from initViews.
     */
    public void refreshBody() {
        RefreshDrawableHeaderView refreshHeadView =
                new RefreshDrawableHeaderView(getContext());

        if (presenter != null && presenter.isShowImportView()) {
            importButton.setVisibility(View.VISIBLE);
        } else {
            importButton.setVisibility(View.GONE);
        }

        ListFooterView loadFooter = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshHeadView);
        recyclerView.setLoadMoreFooterView(loadFooter);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    private void setListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemSelected(View view, int position) {
        Logger.d(TAG, "onItemClick:position:" + position
                + ":size:" + bookItems.size());
        // Rejects positions past the loaded items, for example index 5 with 5 items, before any
        // bookItems.get call.
        if (position >= bookItems.size()) {
            return;
        }

        // Drops a tap that comes too soon after the previous one, as judged by ClickUtils.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (presenter != null) {
            presenter.onItemClicked(null, view, position, 0L);
            // The click goes to the presenter first and is then logged; a private document also
            // records action 6610.
            act(tabTitle, title, bookItems.get(position).mBook.mWkId);
            if (bookItems.get(position).mBook.isPrivateDoc()) {
                BdStatisticsService.getInstance().trackAction("6610");
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * 空数据提示
     */
    @Override
    public void showEmptyView(boolean visibility) {
        // Calls that arrive while the fragment is detached are ignored, and so is a null emptyView
        // before initViews.
        if (isDetached()) {
            return;
        }
        if (emptyView != null) {
            if (visibility == true)
                emptyView.setVisibility(View.VISIBLE);
            else
                emptyView.setVisibility(View.GONE);
        }
    }

    // 更新上拉状态
    @Override
    public void setLoadMoreComplete() {
        // The unchecked cast relies on refreshBody having installed a ListFooterView as the
        // footer.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null) {
            ((ListFooterView) recyclerView.getLoadMoreFooterView()).finishLoading();
        }
    }

    // 设置View上拉是否有更多数据
    @Override
    public void setHasMoreDate(boolean hasMore) {
        // hasMore controls both the footer visibility and whether load-more can fire again.
        // Refresh is re-enabled in either case, which ends the lock set by LoadMoreListener.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null
                && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
            ListFooterView loadMoreFooterView =
                    ((ListFooterView) recyclerView.getLoadMoreFooterView());

            if (hasMore) {
                loadMoreFooterView.setFooterVisibility(View.VISIBLE);
            } else {
                loadMoreFooterView.setFooterVisibility(View.GONE);
            }
            recyclerView.setLoadMoreEnabled(hasMore);
            recyclerView.setRefreshEnabled(true);
        }
    }

    // 停止刷新
    @Override
    public void stopRefresh(int pageNum, boolean hasMoreData) {
        // A pageNum of -1 leaves the footer's loading state alone, while any other value, such as
        // 2, ends it. The adapter is told to redraw only when hasMoreData is true.
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            if (hasMoreData) {
                adapter.notifyDataSetChanged();
            }
            if (pageNum != -1) {
                View loadMoreFooterView = recyclerView.getLoadMoreFooterView();
                if (loadMoreFooterView instanceof ListFooterView) {
                    ((ListFooterView) loadMoreFooterView).finishLoading();
                }
            }
        }
    }

    // 获取Presenter
    @Override
    public DocContractPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getModel() {
        return 0;
    }

    /**
     * Must be called before initViews; a later call leaves the layout variant and tab title that
     * were already chosen.
     */
    public void setPresenter(DocContractPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void notifyItemRemoved(int position) {

    }

    @Override
    public void notifyItemChanged(int position) {
        // Reached from the conversion and download runnables on the main thread; position is the
        // row index captured when the tap happened.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void disProgressDialog() {

    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void resetViewState() {

    }

    @Override
    public void onClick(View v) {
        // Only the import button is handled, and its click is logged only when a presenter exists
        // to receive it.
        if (v.getId() == R.id.wkv_import) {
            if (presenter != null) {
                presenter.onClickImportView();
                BdStatisticsService.getInstance().logEvent("my_import_btn_click",
                        "act_id", 5268, "type", "2");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 展示删除按钮
    @Override
    public void showDelMenu() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null) {
            presenter.onResume();
        }
    }

    // 更新删除按钮文字展示
    @Override
    public void updateDelText(String text) {

    }

    // 更新收藏按钮文字展示
    @Override
    public void updateCollectText(String text) {

    }

    @Override
    public void showLinkImportOrNot(boolean noLink) {
    }

    // 打开第三方导入
    @Override
    public void openLinkImportDoc(String pageUrl) {
        // Opens pageUrl through the web service with a fixed title string.
        ServiceLocator.getInstance().getWebService().openWebPage(getActivity(), "橙篇", pageUrl, true);
    }

    @Override
    public void refreshAdapterData(List<WenkuBookItem> items) {
        // Refills the list in place so the adapter, built around bookItems, sees the change; items
        // must be non-null or addAll throws. Refresh is re-enabled afterwards, but load-more is
        // left as it was.
        if (bookItems == null) {
            bookItems = new ArrayList<WenkuBookItem>();
        }
        bookItems.clear();
        bookItems.addAll(items);
        adapter.setData(bookItems);

        adapter.notifyDataSetChanged();

        recyclerView.setRefreshEnabled(true);
    }

    @Override
    public void isLoadData() {
        // Marks a load in progress by locking both gestures until a later callback releases them.
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onBookItemClick(WenkuBookItem item, View view, int position) {

        // Finished uploads are queued for download; every other item is converted and opened.
        if (item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
            item.mBook.mImportType = 7;
            // Integer division by 1000 drops the last three digits, so 123456 becomes 123.
            item.mBook.mAddMyWenkuTime = (item.mBook.mCreateTimeExpand / 1000L);
            AccountManager.getInstance().getDownloadService().download(mContext,
                    item.mBook, "na_upload", -1);
            // Hides the row's right-side button and redraws that row.
            item.extendShowRightBtn = false;
            notifyItemChanged(position);
            WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(),
                    R.string.doc_start_download);

            BdStatisticsService.getInstance().logEvent("ai_pic_offlice",
                    "act_id", 5291);
        } else {
            // Link books, logged-out users and items without a local path stop here. Logged-out
            // users are sent to login, and a missing path shows a toast.
            if (item.mBook.isLinkBook()) {
                return;
            }
            if (!AccountManager.getInstance().getLoginService().isLogin()) {
                ServiceLocator.getInstance().getDocService().gotoLogin(getActivity(), 5);
                return;
            }

            if(TextUtils.isEmpty(item.mBook.mPath)) {
                WenkuToast.showShort(AccountManager.getInstance().getAppService().getAppContext(), R.string.file_loss);
                return;
            }

            // With a document id, convertDoc runs first and BookImportCallback sets the status on
            // success. Without one, the status is set now and ConvertRunnable opens the local file
            // directly. Both paths end by redrawing this row.
            if (!TextUtils.isEmpty(item.mBook.mWkId)) {
                ServiceLocator.getInstance().getDocService().convertDoc(
                        item.mBook.mWkId, new BookImportCallback(this, item, position));
            } else {
                item.mBook.mPriStatus = 1;
                item.mBook.mSubstatus = 12;
                MainThreadHandler.runInBackground(new ConvertRunnable(this, item, position));
            }
            BdStatisticsService.getInstance().logEvent("ai_pic_convert_nums",
                    "act_id", 5290);
        }

    }

}
