/*
 * Screen that lists the user's notes and lets them select, copy, delete and edit them. initViews
 * wires the views, a presenter holding the notes and selection, an adapter, and small listener
 * classes that call back into this activity. Data and selection changes from the presenter and
 * setEditing end in refreshViews, which redraws the nav bar, tool container, export button, list
 * state and empty or error views from presenter state and isEditing. setEditing changes edit mode
 * and notifies registered listeners before redrawing. Copy, delete and edit can pass through login
 * or a VIP pay page and resume via login request codes, dispatcher events and delayed reloads.
 */
package com.baidu.datalib.notes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import app.history.store.NoteHistoryManager;
import app.util2.DeviceScreenUtil;
import app.util5.TaskExecutor2;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.detail.view.FolderDetailEmptyView;
import com.baidu.datalib.list.view.DataLibRefreshHeader;
import com.baidu.datalib.notes.adapter.WKNotesAdapter;
import com.baidu.datalib.notes.presenter.WKNotesPresenter;
import com.baidu.datalib.notes.widget.WKNotesNavBar;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class WKDataLibNotesActivity extends BaseActivity implements ILoginListener {
    public View statusBarView;
    public WKNotesNavBar navBar;
    public IRecyclerView recyclerView;
    public WKNotesAdapter adapter;
    public WenkuCommonLoadingView loadingView;
    public FolderDetailEmptyView emptyView;
    public NetworkErrorView errorView;
    public ConstraintLayout exportButton;
    public ConstraintLayout toolContainer;
    public WKTextView copyButton;
    public WKTextView deleteButton;
    public WKTextView editButton;
    public DataLibRefreshHeader refreshHeader;
    public ListFooterView footerView;
    public WKNotesPresenter presenter;
    /**
     * Written by setEditing, which also notifies listeners and redraws; assigning the field
     * directly would skip both.
     */
    public boolean isEditing;
    /**
     * One-shot flag set by EditClickListener and cleared by updateActionButtons the first time it
     * runs with notes present.
     */
    public boolean isButtonsHidden;
    // Set when leaving for the VIP pay page so the next onResume skips one refresh
    public boolean mNotesLoginFlag;
    /**
     * Slide-in animation for the tool container, created once in setupToolContainer; it is null
     * before that, and both the show and hide paths check for null.
     */
    public TranslateAnimation slideTranslateAnimation;
    /**
     * Joined content of the selection, saved before the VIP pay page opens and later copied by
     * CopySuccessCallback.
     */
    public String copyText;
    /**
     * Notified in registration order on each setEditing call; the adapter registers itself here.
     */
    public List<OnEditorModeChangeListener> editorModeListeners = new ArrayList<>();
    /**
     * Kept in a field so that onDestroy removes the same handler instance that onCreate registered
     * for both event types.
     */
    public EventHandler eventHandler = event -> handleEvent(event);

    public interface OnEditorModeChangeListener {
        void onEditorModeChanged(boolean editing);
    }

    public WKDataLibNotesActivity() {
        super();
    }

    /**
     * A listener already present (by equals) is not added again, so repeated registration does not
     * cause duplicate notifications.
     */
    public final void addEditorModeListener(@NonNull OnEditorModeChangeListener onEditorModeChangeListener) {
        if (!this.editorModeListeners.contains(onEditorModeChangeListener)) {
            this.editorModeListeners.add(onEditorModeChangeListener);
        }
    }

    public final void bindExportClick() {
        View button = this.exportButton;
        if (button != null) {
            button.setOnClickListener(new EditClickListener(this));
        }
    }

    /**
     * Only clears the presenter's selection; unlike exitEditor, it does not call setEditing.
     */
    public final void clearSelection() {
        this.presenter.deselectAll();
    }

    /**
     * The checks run in order. With nothing selected, nothing happens. A logged-out user leaves
     * edit mode and is sent to login with request code 151, which onLoginSuccess answers with a
     * delayed reload. A VIP user gets the copy at once. Anyone else has the text stored and is
     * sent to the pay page, with mNotesLoginFlag set.
     */
    public final void copySelected() {
        if (this.presenter.getSelectedNoteList().size() <= 0) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            exitEditor();
            ServiceRegistry.getInstance().getShelfManager().startLogin(this, 151);
            return;
        }
        if (WKConfig.getInstance().isVip()) {
            DeviceScreenUtil.copyTextToClipboard(this.presenter.joinSelectedContent(), this);
            WenkuToast.showLong("复制成功");
            exitEditor();
        } else {
            // Captured before leaving the screen so that the deferred copy uses the text of this
            // selection.
            this.copyText = this.presenter.joinSelectedContent();
            this.mNotesLoginFlag = true;
            String payUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=notes-copy";
            ServiceRegistry.getInstance().getSettingsManager().openVipPayPage(this, "捣谷VIP", false, payUrl, false, 127, 10);
        }
    }

    /**
     * Deselects before setEditing(false), so the redraw that setEditing triggers already sees an
     * empty selection.
     */
    public final void exitEditor() {
        this.presenter.deselectAll();
        setEditing(false);
    }

    /**
     * withLoading shows the full-screen loading view. NotesFetchCallback ends in refreshViews,
     * which hides it again on success or failure.
     */
    void fetchMyNotes(boolean withLoading) {
        showLoading(withLoading);
        this.presenter.refreshNotes(new NotesFetchCallback(this));
    }

    /**
     * Type 208 refreshes user info and then completes a deferred copy through CopySuccessCallback.
     * Type 218 leaves edit mode when its data is Boolean true, or when the data is not a Boolean
     * at all, because the failed cast lands in the catch. Null or false data keeps edit mode. In
     * every case the list reloads 500 ms later.
     */
    private void handleEvent(Event event) {
        if (event.getType() == 208) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new CopySuccessCallback(this));
        } else if (event.getType() == 218) {
            try {
                if (event.getData() != null && ((Boolean) event.getData()).booleanValue()) {
                    exitEditor();
                }
            } catch (Exception e) {
                exitEditor();
            }
            TaskExecutor2.runDelayed(new DelayedRefreshRunnable(this), 500L);
        }
    }

    /**
     * Hides the container without an exit animation and cancels any slide-in still running.
     */
    public final void hideToolContainer() {
        this.toolContainer.setVisibility(View.GONE);
        TranslateAnimation translateAnimation = this.slideTranslateAnimation;
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
    }

    /**
     * Must run before fetchMyNotes in initViews, which calls into presenter.
     */
    private void initPresenter() {
        this.presenter = new WKNotesPresenter();
        this.presenter.setListener(new NoteEntitiesChangeListener(this));
    }

    /**
     * Refresh and load-more start disabled; updateListState enables them once a result shows
     * content and more pages. Without a recycler view the method returns early, leaving adapter,
     * refreshHeader and footerView null.
     */
    private void initRecyclerView() {
        IRecyclerView iRecyclerView = this.recyclerView;
        if (iRecyclerView == null) {
            return;
        }
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new WKNotesAdapter(new NoteItemChangeListener(this));
        this.recyclerView.setIAdapter(this.adapter);
        addEditorModeListener(this.adapter);
        this.recyclerView.setRefreshEnabled(false);
        this.recyclerView.setLoadMoreEnabled(false);
        this.refreshHeader = new DataLibRefreshHeader(this);
        this.recyclerView.setRefreshHeaderView(this.refreshHeader);
        this.footerView = new ListFooterView(this);
        this.footerView.toSetVisibility(View.GONE);
        this.recyclerView.setLoadMoreFooterView(this.footerView);
        this.recyclerView.setOnRefreshListener(new RefreshListener(this));
        this.recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    private void initStatusBar() {
        View statusBar = this.statusBarView;
        if (statusBar != null) {
            setStatusBarViewHeight(statusBar);
        }
    }

    private boolean isEditing() {
        return this.isEditing;
    }

    /**
     * Uses NotesSyncCallback, so only the list state is updated, not the whole screen.
     */
    void loadMoreNotes() {
        this.presenter.loadNextPage(new NotesSyncCallback(this));
    }

    public static void startMyNotesActivity(@NonNull Context context) {
        Intent intent = new Intent(context, WKDataLibNotesActivity.class);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Uploads local note history only when the user is logged in and at least one local entry
     * exists; no callback is passed.
     */
    public final void syncNotesIfLoggedIn() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin() && NoteHistoryManager.getInstance().count() > 0L) {
            ServiceRegistry.getInstance().getActionHandler().syncLocalNotes(null);
        }
    }

    /**
     * When every note is selected, a tap clears them all; otherwise it selects them all. Edit mode
     * then follows whether any note is checked, so clearing all leaves edit mode.
     * notifyDataSetChanged redraws every row's checkbox.
     */
    public final void toggleSelectAll() {
        if (this.presenter.isAllSelected()) {
            this.presenter.deselectAll();
        } else {
            this.presenter.selectAll();
        }
        setEditing(this.presenter.hasCheckedNotes());
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The export wrapper is hidden when there are no notes. When notes exist and isButtonsHidden
     * is set, delete and edit are hidden and the flag is cleared. Because refreshViews calls this
     * method after updateToolContainer, it overrides the visibility that method just set.
     */
    public final void updateActionButtons() {
        if (this.exportButton != null) {
            if (this.presenter.getAllNotes().isEmpty()) {
                this.exportButton.setVisibility(View.GONE);
            } else {
                this.exportButton.setVisibility(View.VISIBLE);
                if (this.isButtonsHidden) {
                    this.isButtonsHidden = false;
                    this.deleteButton.setVisibility(View.GONE);
                    this.editButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only outside edit mode with a non-empty list. Load-more needs a
     * non-empty list and presenter.canLoadMore(). Example: 20 notes with more pages and no edit
     * mode enables both and shows the footer; 0 notes disables both and hides the footer. On
     * success the footer shows the load-more hint only when more pages can load; on failure it
     * shows the error text.
     */
    public final void updateListState(boolean success) {
        boolean loadMoreEnabled = true;
        IRecyclerView iRecyclerView = this.recyclerView;
        if (iRecyclerView == null) {
            return;
        }
        boolean isEmpty = this.presenter.getAllNotes().isEmpty();
        boolean refreshEnabled = !isEditing() && !isEmpty;
        // Stops the refresh spinner and completes the header for either outcome, so a
        // pull-to-refresh does not stay spinning after a result.
        this.recyclerView.setRefreshing(false);
        this.recyclerView.setRefreshEnabled(refreshEnabled);
        this.refreshHeader.onComplete();
        if (isEmpty || !this.presenter.canLoadMore()) {
            loadMoreEnabled = false;
        }
        this.recyclerView.setLoadMoreEnabled(loadMoreEnabled);
        this.footerView.toSetVisibility(loadMoreEnabled ? View.VISIBLE : View.GONE);
        if (success) {
            this.footerView.onComplete();
            this.footerView.setText(loadMoreEnabled ? "上拉加载更多" : "");
            return;
        }
        this.footerView.onError();
        this.footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
    }

    /**
     * In edit mode the edit button is swapped for the editor container, whose select-all state
     * mirrors presenter.isAllSelected().
     */
    public final void updateNavBar() {
        WKNotesNavBar wKNotesNavBar = this.navBar;
        if (wKNotesNavBar == null) {
            return;
        }
        if (isEditing()) {
            wKNotesNavBar.showEditButton(false);
            this.navBar.showEditorContainer(true, this.presenter.isAllSelected());
            return;
        }
        wKNotesNavBar.showEditButton(true);
        this.navBar.showEditorContainer(false, false);
    }

    /**
     * In edit mode, copy and delete show even with nothing selected, using plain labels. With a
     * selection their labels carry the count: 3 selected fills both templates with 3 and hides
     * edit, while exactly 1 selected also shows edit. Outside edit mode the container is hidden.
     */
    public final void updateToolContainer() {
        if (this.toolContainer == null) {
            return;
        }
        if (isEditing()) {
            this.copyButton.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            int size = this.presenter.getSelectedNoteList().size();
            if (size > 0) {
                this.copyButton.setText(getString(R.string.edit_copy_template, new Object[]{Integer.valueOf(size)}));
                this.deleteButton.setText(getString(R.string.delete_text_count, new Object[]{Integer.valueOf(size)}));
                if (size == 1) {
                    this.editButton.setVisibility(View.VISIBLE);
                } else {
                    this.editButton.setVisibility(View.GONE);
                }
            } else {
                this.editButton.setVisibility(View.GONE);
                this.copyButton.setText(getString(R.string.edit_copy_to_clipboard));
                this.deleteButton.setText(getString(R.string.edit_delete));
            }
            showToolContainer();
            return;
        }
        hideToolContainer();
    }

    /**
     * Redraws everything from presenter state. The list-level views depend on emptiness and
     * success. An empty list after a failure shows only the network error. An empty list after a
     * success shows only the empty view. A non-empty list shows neither, and a failure then
     * appears in the footer. The loading view is hidden last in every case.
     */
    public final void refreshViews(boolean success) {
        updateNavBar();
        updateToolContainer();
        updateActionButtons();
        updateListState(success);
        boolean isEmpty = this.presenter.getAllNotes().isEmpty();
        showNetworkError(isEmpty && !success);
        showEmptyView(isEmpty && success);
        showLoading(false);
    }

    /**
     * Each listener receives the current isEditing value.
     */
    public final void notifyEditorModeChanged() {
        for (OnEditorModeChangeListener onEditorModeChangeListener : this.editorModeListeners) {
            onEditorModeChangeListener.onEditorModeChanged(isEditing());
        }
    }

    /**
     * Sets the flag, tells listeners such as the adapter, then redraws the views as after a
     * successful load.
     */
    void setEditing(boolean editing) {
        this.isEditing = editing;
        notifyEditorModeChanged();
        refreshViews(true);
    }

    private void setupNavBar() {
        WKNotesNavBar wKNotesNavBar = this.navBar;
        if (wKNotesNavBar != null) {
            wKNotesNavBar.setOnNavBarClickListener(new NavBarClickListener(this));
        }
    }

    /**
     * Retry taps reload with the loading view. If no network is available at setup, the error
     * shows at once, before any fetch result; the next refreshViews then sets it from that result.
     */
    public final void setupNetworkError() {
        NetworkErrorView networkErrorView = this.errorView;
        if (networkErrorView == null) {
            return;
        }
        networkErrorView.setBgColor(0);
        this.errorView.setOnClickListener(new NetworkRetryClickListener(this));
        if (NetworkUtils2.isNetworkAvailable(this)) {
            return;
        }
        showNetworkError(true);
    }

    /**
     * Needs toolContainer and its buttons from initViews. The animation is created only once. Type
     * 1 is relative to self, so the container moves from one full height below its place up to its
     * resting position over 300 ms.
     */
    public final void setupToolContainer() {
        if (this.toolContainer == null) {
            return;
        }
        this.copyButton.setOnClickListener(new CopyClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.editButton.setOnClickListener(view -> onNoteEditClick(view));
        if (this.slideTranslateAnimation == null) {
            this.slideTranslateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
            this.slideTranslateAnimation.setDuration(300L);
        }
    }

    /**
     * With nothing selected, no dialog appears. Confirming deletes the selection through
     * onDeleteDialogClick; cancel has no listener, so it only closes the dialog.
     */
    public final void showDeleteDialog() {
        int size = this.presenter.getSelectedNoteList().size();
        if (size <= 0) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_dialog_message, new Object[]{Integer.valueOf(size)}));
        builder.setPositiveButton("确定", (dialogInterface, which) -> onDeleteDialogClick(dialogInterface, which));
        builder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
        builder.show();
    }

    /**
     * Showing the empty view also hides the network error, so the two are not shown together here;
     * hiding it leaves the error view untouched.
     */
    private void showEmptyView(boolean show) {
        FolderDetailEmptyView folderDetailEmptyView = this.emptyView;
        if (folderDetailEmptyView != null) {
            folderDetailEmptyView.setViewType(3);
            this.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                showNetworkError(false);
            }
        }
    }

    /**
     * Sets both the visibility and the view's own loading state.
     */
    private void showLoading(boolean show) {
        WenkuCommonLoadingView wenkuCommonLoadingView = this.loadingView;
        if (wenkuCommonLoadingView != null) {
            wenkuCommonLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
            this.loadingView.showLoadingView(show);
        }
    }

    private void showNetworkError(boolean show) {
        View networkErrorView = this.errorView;
        if (networkErrorView != null) {
            networkErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The animation and the statistics event run only when the container goes from hidden to
     * visible, so the repeated refreshViews calls while editing do not replay them. cancel resets
     * any earlier run before the animation restarts.
     */
    public final void showToolContainer() {
        if (this.toolContainer.getVisibility() != View.VISIBLE) {
            this.toolContainer.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = this.slideTranslateAnimation;
            if (translateAnimation != null) {
                translateAnimation.cancel();
                this.toolContainer.startAnimation(this.slideTranslateAnimation);
            }
            BdStatisticsService.getInstance().sendEvent("7123", "act_id", "7123", "type", WkDataLibFolderDetailActivity.getPageTypeStr(4));
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_data_lib_notes_layout;
    }

    /**
     * Views are looked up before any setup that uses them, and presenter is created before
     * fetchMyNotes. The first fetch shows the loading view. Local notes are synced when the user
     * is logged in. The login listener registered here is removed in onDestroy.
     */
    @Override
    public void initViews() {
        super.initViews();
        this.statusBarView = findViewById(R.id.v_status_bar);
        this.navBar = (WKNotesNavBar) findViewById(R.id.nav_bar_view);
        this.recyclerView = (IRecyclerView) findViewById(R.id.irv_notes);
        this.loadingView = (WenkuCommonLoadingView) findViewById(R.id.loading_view);
        this.emptyView = (FolderDetailEmptyView) findViewById(R.id.empty_view);
        this.errorView = (NetworkErrorView) findViewById(R.id.error_view);
        this.exportButton = (ConstraintLayout) findViewById(R.id.cl_export_notes_wrapper);
        this.toolContainer = (ConstraintLayout) findViewById(R.id.tool_container);
        this.copyButton = (WKTextView) findViewById(R.id.wtv_copy_btn);
        this.deleteButton = (WKTextView) findViewById(R.id.wtv_delete_btn);
        this.editButton = (WKTextView) findViewById(R.id.wtv_note_edit);
        initPresenter();
        initStatusBar();
        setupNavBar();
        initRecyclerView();
        setupNetworkError();
        setupToolContainer();
        bindExportClick();
        fetchMyNotes(true);
        syncNotesIfLoggedIn();
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Request code 151 comes from copySelected and leads to a delayed reload after the user-info
     * refresh. 260 leads to the new-note editor. Any other code just leaves edit mode.
     */
    @Override
    public void onLoginSuccess(int requestCode) {
        if (requestCode == 151) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new RefreshAfterLoginCallback(this));
        } else if (requestCode == 260) {
            ServiceRegistry.getInstance().getCacheManager().requestUserInfo(new NewNoteLoginCallback(this));
        } else {
            exitEditor();
        }
    }

    @Override
    public void onLogoutSuccess() {
    }

    /**
     * The same handler is registered for types 208 and 218 and removed again in onDestroy.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventDispatcher.getInstance().addEventHandler(208, this.eventHandler);
        EventDispatcher.getInstance().addEventHandler(218, this.eventHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(208, this.eventHandler);
        EventDispatcher.getInstance().removeEventHandler(218, this.eventHandler);
    }

    /**
     * The dialog arguments are unused; DeleteSuccessCallback handles a successful deletion.
     */
    public final void onDeleteDialogClick(DialogInterface dialogInterface, int which) {
        this.presenter.deleteSelectedNotes(new DeleteSuccessCallback(this));
    }

    /**
     * Each resume normally reloads without the loading view. The flag is cleared whether or not
     * the reload was skipped, so only one resume is affected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.mNotesLoginFlag) {
            fetchMyNotes(false);
        }
        this.mNotesLoginFlag = false;
        BdStatisticsService.getInstance().trackAction("7506");
    }

    /**
     * A logged-in user with a selected note gets the editor for that note's noteId, and edit mode
     * ends; with no selected note, nothing opens. A logged-out user is sent to login, and
     * onLoginSuccess handles the result by its request code.
     */
    public final void onNoteEditClick(View view) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        BdStatisticsService.getInstance().trackAction("7671");
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (this.presenter.getSelectedNote() != null) {
                WKDataLibNotesEditActivity.start(this, this.presenter.getSelectedNote().noteId);
                exitEditor();
            }
        } else {
            ServiceRegistry.getInstance().getShelfManager().login(this);
        }
    }
}
