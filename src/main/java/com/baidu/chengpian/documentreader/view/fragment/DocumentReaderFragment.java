/*
 * Displays a document list whose data comes from a presenter picked by the fragment_type argument,
 * with pull-to-refresh, paged loading and a login prompt that can take the list's place. The order
 * of calls is getExtraData, which picks the presenter, then initViews, which builds the list,
 * header, footer and listeners and then starts the first load through initData. The presenter
 * answers through onDocDataReturn or showLoginView, and each of these ends the loading state and
 * turns pull-to-refresh back on. The refreshEnabled field records the last requested
 * pull-to-refresh state so that setListScrollEnabled can restore it after a scroll lock. Every
 * method begins with a prefix that returns early, without running the body, when a hook reports
 * that it handled the call.
 */
package com.baidu.chengpian.documentreader.view.fragment;

import presenters.CollectDocPresenter;
import presenters.DocumentListPresenter;
import presenters.DownloadDocPresenter;
import presenters.HistoryDocPresenter;
import presenters.ImportDocPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import contract.DocumentReaderView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.documentreader.view.activity.DocumentReaderActivity;
import com.baidu.chengpian.documentreader.view.adapter.DRListDataAdapter;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScrollableLinearLayoutManager;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class DocumentReaderFragment extends BaseFragment implements DocumentReaderView {

    // Hot-patch hooks (Titan / MagiRain) that may replace a method body at runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public IRecyclerView recyclerView;
    public ListFooterView footerView;
    public RelativeLayout loginView;
    public ScrollableLinearLayoutManager layoutManager;
    public DocumentListPresenter presenter;
    public DRListDataAdapter adapter;
    /**
     * Starts true and is written only by setListRefreshEnabled. setListScrollEnabled turns refresh
     * off without changing this field, so the stored value can be put back when scrolling is
     * allowed again.
     */
    public boolean refreshEnabled = true;
    /**
     * Comes from the fragment_type argument and selects both the presenter (0 to 3) and the
     * adapter's mode. It stays 0 until getExtraData runs.
     */
    public int fragmentType = 0;
    /**
     * Both listeners hold this fragment and are built with the field initialisers, before
     * initViews attaches them to views.
     */
    public View.OnClickListener loginClickListener = new LoginClickListener(this);
    public View.OnTouchListener touchListener = new ListTouchListener(this);

    /**
     * Apart from the hook check, the constructor does nothing; all set-up happens later in
     * getExtraData and initViews.
     */
    public DocumentReaderFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Puts the screen into its first-load state: the footer spinner shows, the login prompt hides
     * and pull-to-refresh stays off until a result arrives. If initViews has not yet created the
     * footer or list, nothing happens and no load starts.
     */
    private void initData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65537, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "initData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.footerView != null && this.recyclerView != null) {
            this.footerView.setVisibility(View.VISIBLE);
            this.footerView.onStart();
            this.loginView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            setListRefreshEnabled(false);
            setLoadMoreEnabled(true);
            // The first page is requested with index 0. Later pages come from LoadMoreListener
            // through presenter.loadMore.
            this.presenter.loadData(0);
        }
    }

    /**
     * These static accessors let the listener classes, which hold only the fragment, reach its
     * list, footer and presenter.
     */
    public static IRecyclerView getRecyclerView(DocumentReaderFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListFooterView getFooterView(DocumentReaderFragment fragment) {
        return fragment.footerView;
    }

    public static DocumentListPresenter getPresenter(DocumentReaderFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The stored flag changes only when the list exists, so a call made before initViews changes
     * nothing.
     */
    private void setListRefreshEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65541, this, enabled) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{enabled},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "setListRefreshEnabled",
                "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.recyclerView != null) {
            this.recyclerView.setRefreshEnabled(enabled);
            this.refreshEnabled = enabled;
        }
    }

    /**
     * Called by the presenter when it needs a login. It stops both loading indicators, turns
     * pull-to-refresh back on and swaps the list for the login prompt. Unlike the other view
     * methods, it assumes initViews has already run.
     */
    @Override
    public void showLoginView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "showLoginView", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        this.footerView.onComplete();
        this.recyclerView.setRefreshing(false);
        setListRefreshEnabled(true);
        this.loginView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void aiLinkDocTransferComplete(WenkuBook data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048577, this, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{data},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment",
                "aiLinkDocTransferComplete", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBook;")) {
            MagiRain.doElseIfBody();
            return;
        }

        ServiceLocator.getInstance().getDocTransferService().handleAiLinkDocTransfer(getActivity(), data);
    }

    /**
     * When load-more is switched off, the footer is removed first so that no spinner is left at
     * the end of the list. Before initViews creates the list, the call does nothing.
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048578, this, enabled) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{enabled},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "setLoadMoreEnabled",
                "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.recyclerView == null) {
            return;
        }

        if (!enabled) {
            this.footerView.onRemoveView();
        }

        this.recyclerView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void aiDocTransferComplete(WenkuBook data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{data},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "aiDocTransferComplete",
                "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBook;")) {
            MagiRain.doElseIfBody();
            return;
        }

        ServiceLocator.getInstance().getDocTransferService().handleAiDocTransfer(getActivity(), data);
    }

    @Override
    public void getExtraData(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, bundle) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{bundle},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "getExtraData", "V",
                "Landroid/os/Bundle;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The presenter is chosen here, which is before initViews needs it. Types 0 to 3 map to
        // the four presenters; any other value leaves presenter null, and then no login image or
        // text is set in initViews.
        super.getExtraData(bundle);
        // If the key is missing, the bundle default makes the type 0, which gives the first
        // presenter in the switch.
        this.fragmentType = bundle.getInt("fragment_type", 0);

        switch (this.fragmentType) {
            case 0:
                this.presenter = new CollectDocPresenter(this);
                break;
            case 1:
                this.presenter = new HistoryDocPresenter(this);
                break;
            case 2:
                this.presenter = new DownloadDocPresenter(this);
                break;
            case 3:
                this.presenter = new ImportDocPresenter(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "getLayoutResourceId", "I",
                "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }

        return R.layout.fragment_document_reader;
    }

    /**
     * The presenter's callback with a page of items. The adapter reports through its return value
     * whether it accepted the items. Only when it did not, the presenter is the import one and the
     * account is not logged in, the login prompt replaces the list.
     */
    @Override
    public void onDocDataReturn(List<WenkuBookItem> items) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048582, this, items) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{items},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "onDocDataReturn", "V",
                "Ljava/util/List;")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.recyclerView != null && adapter != null) {
            boolean success = adapter.addItems(items);

            if (!success && this.presenter instanceof ImportDocPresenter &&
                    !AccountManager.getInstance().getAccountInfo().isLogin()) {
                showLoginView();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                loginView.setVisibility(View.GONE);
                footerView.onComplete();
                recyclerView.setRefreshing(false);
                setListRefreshEnabled(true);
            }

        }
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        super.initViews();

        // Views come from mContainer, which BaseFragment fills from getLayoutResourceId.
        recyclerView = mContainer.findViewById(R.id.fragment_document_reader_list);
        loginView = mContainer.findViewById(R.id.fragment_document_reader_login);

        WKImageView loginImage = mContainer.findViewById(R.id.fragment_document_reader_login_image);
        WKTextView loginSubText = mContainer.findViewById(R.id.fragment_document_reader_login_sub_text);
        WKTextView loginText = mContainer.findViewById(R.id.fragment_document_reader_login_text);

        // Only the login text takes clicks. LoginClickListener also checks the view id, so it
        // ignores clicks from anywhere else.
        loginText.setOnClickListener(this.loginClickListener);

        // The same touch listener serves both the prompt and the list and tells them apart by view
        // id.
        loginView.setOnTouchListener(this.touchListener);
        recyclerView.setOnTouchListener(this.touchListener);

        layoutManager = new ScrollableLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // The adapter takes fragmentType, so getExtraData must have run first; otherwise the
        // adapter is built for type 0.
        adapter = new DRListDataAdapter(getActivity(), this.fragmentType);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);

        RefreshDrawableHeaderView header = new RefreshDrawableHeaderView(getContext());
        recyclerView.setRefreshHeaderView(header);
        recyclerView.setOnRefreshListener(new RefreshListener(this));

        footerView = new ListFooterView(getContext());
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

        // The image and subtitle of the login prompt depend on the presenter. The collect and
        // history presenters share the same text, and the import presenter has its own image.
        if (this.presenter instanceof CollectDocPresenter || this.presenter instanceof HistoryDocPresenter) {
            loginImage.setImageResource(R.drawable.empty_guide_view);
            loginSubText.setText(R.string.document_reader_login_collect);
        } else if (this.presenter instanceof DownloadDocPresenter) {
            loginImage.setImageResource(R.drawable.empty_guide_view);
            loginSubText.setText(R.string.document_reader_login_download);
        } else if (this.presenter instanceof ImportDocPresenter) {
            loginImage.setImageResource(R.drawable.empty_guide_import);
            loginSubText.setText(R.string.document_reader_login_import);
        }

        // Loading starts only after the adapter, header and footer are attached, because
        // onDocDataReturn and the load-more path use them.
        this.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIIL(1048584, this, requestCode, resultCode, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{requestCode, resultCode, data},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "onActivityResult", "V",
                "IILandroid/content/Intent;")) {
            MagiRain.doElseIfBody();
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 is the code LoginClickListener passes to gotoLogin. When that request
        // comes back with result code 1, the host activity reloads all of its fragments, not only
        // this one.
        if (requestCode == 5 && resultCode == 1) {
            if (getActivity() instanceof DocumentReaderActivity) {
                ((DocumentReaderActivity)getActivity()).refreshFragmentsData();
            }
        }
    }

    @Override
    public void onDetach() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048585, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "onDetach", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        super.onDetach();
        // The presenter is released after the superclass detach.
        this.presenter.release();
    }

    /**
     * Decides from the sign of dy whether the host may move its header. When dy is positive or
     * zero, or there is no list, adapter or layout manager, the answer is true. When dy is
     * negative, it is false only if the first fully visible row is beyond position 2 and the
     * adapter has items. For example, dy = -4 with row 5 at the top of 10 items gives false, and
     * dy = -4 with row 1 on top gives true.
     */
    public boolean canOperateHeader(float dy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048586, this, dy);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{dy},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "canOperateHeader", "Z", "F")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }

        boolean headerCanScroll = true;

        if (this.recyclerView != null && this.adapter != null) {
            if (this.layoutManager != null) {
                int pos = this.layoutManager.findFirstCompletelyVisibleItemPosition();

                if (dy > 0) {
                    headerCanScroll = true;
                } else if (dy < 0) {
                    if (pos > 2 && this.adapter.getItemCount() != 0) {
                        headerCanScroll = false;
                    } else {
                        headerCanScroll = true;
                    }
                }
            }
        }

        return headerCanScroll;
    }

    /**
     * Runs on pull-to-refresh through RefreshListener. Pull-to-refresh stays off until the
     * presenter's answer arrives in onDocDataReturn or showLoginView, which avoids a second pull
     * while a refresh is still running.
     */
    public void refreshData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048587, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "refreshData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.presenter != null && this.recyclerView != null) {
            setListRefreshEnabled(false);
            this.presenter.refresh();
        }
    }

    /**
     * Locks or unlocks list scrolling. While it is locked, pull-to-refresh is forced off; on
     * unlock it goes back to the value stored in refreshEnabled, not simply to on. With no layout
     * manager, the call does nothing.
     */
    public void setListScrollEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048588, this, enabled) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{enabled},
                "com/baidu/chengpian/documentreader/view/fragment/DocumentReaderFragment", "setListScrollEnabled",
                "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        if (this.layoutManager != null) {
            this.layoutManager.setScrollEnabled(enabled);

            if (enabled) {
                this.recyclerView.setRefreshEnabled(this.refreshEnabled);
            } else {
                this.recyclerView.setRefreshEnabled(false);
            }

        }
    }
}
