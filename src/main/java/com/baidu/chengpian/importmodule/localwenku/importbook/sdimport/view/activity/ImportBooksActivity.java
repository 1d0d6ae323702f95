/*
 * Shows the items of a storage folder in a list backed by the presenter's displayedItems, and lets
 * the user select files and import them. The presenter runs the scan, and results come back as
 * messages to ImportHandler. The handler copies the reported items into displayedItems, refreshes
 * the adapter and then acts on the message code. Storage permission is checked again on each
 * resume. When a single file is picked, dealLocalFile sends it to one of three routes chosen by
 * the from_resource extra: a server check before upload, a conversion event, or a chat-attachment
 * event.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import importtask.ListScroller;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.model.WenkuFolderImportItem;
import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.protocol.ICancelScanListener;
import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.widget.ScanDialog;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.encrypt.MD5;
import component.toolkit.utils.toast.WenkuToast;

import app.localimport.ProgressDialogHelper;

import app.localimport.ImportBrowserPresenter;

import importbook.ImportBooksView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

import wenku.items.WenkuItemAdapter;


/**
 * 我的文库的导入引导页面
 */
public class ImportBooksActivity extends BaseActivity implements ImportBooksView, ICancelScanListener {
    /**
     * Values of the from_resource extra, read into fromResource; they choose the action in
     * dealLocalFile and the wording of the storage-permission prompt.
     */
    public static final int IMPORT_FROM_UPLOAD_LOCAL= 0;
    public static final int IMPORT_FROM_CONVERT_LOCAL = 1;
    public static final int IMPORT_FROM_AIGC_LOCAL = 2;
    public ListView listView;
    public ScanDialog scanDialog;
    public ImportBrowserPresenter mPresenter;
    public LinearLayout emptyView;
    /**
     * Built in bindViews over the presenter's displayedItems list itself, so edits to that list
     * appear after notifyDataSetChanged.
     */
    public WenkuItemAdapter adapter;

    public WKTextView backText;
    public WKTextView pathText;

    public WKTextView titleText;
    public WKTextView titleLeftText;
    public WKTextView titleRightText;
    public WKTextView emptyFirstLine;
    public WKTextView emptySecondLine;

    public ImageView backButton;

    public WKTextView editImportText;
    public WKTextView cancelSelectedText;

    public LinearLayout infoLayout;
    public LinearLayout editImportLayout;
    public LinearLayout editButtonLayout;
    public LinearLayout editCancelLayout;
    /**
     * A single listener instance is shared by all five clickable views, which it tells apart by
     * view id.
     */
    public View.OnClickListener clickListener = new ClickListener(this);;
    public WKImageView emptyImage;
    /**
     * Taken from the key_folder extra; initViews closes the screen when it is missing, and the
     * import button imports into it.
     */
    public WenkuFolder folder;
    /**
     * Set after the first request, so the prompt that onResume triggers appears at most once per
     * activity instance.
     */
    public boolean permissionRequested;
    public ProgressDialogHelper loadingDialog;
    /**
     * When true, the next onResume only clears it and skips both the permission check and the
     * storage setup.
     */
    public boolean isBackFromReadActivity = false;
    /**
     * Receives the scan and import messages whose codes ImportHandler handles.
     */
    public ImportHandler myHandler = new ImportHandler(this);;
    public String chatFileTag;
    public String promptId;

    @Override
    public int getLayoutResourceId() {
        return R.layout.mywenku_import_layout;
    }

    /**
     * Defaults to 0 (IMPORT_FROM_UPLOAD_LOCAL) when the extra is absent, so an intent without it
     * leads to the upload route.
     */
    public int fromResource;

    @Override
    public void initViews() {
        super.initViews();
        fromResource = getIntent().getIntExtra("from_resource", 0);
        chatFileTag = getIntent().getStringExtra("isChatFile");
        promptId = getIntent().getStringExtra("promptId");
        mPresenter = new ImportBrowserPresenter(this);
        folder = getIntent().getParcelableExtra("key_folder");
        // A missing folder or an unavailable SD card shows a toast and finishes the screen before
        // any view is bound.
        if (folder == null || !StorageUtils2.isSdCardAvailable()) {
            WenkuToast.showShort(this, com.baidu.chengpian.uniformcomponent.R.string.sdcard_not_found);
            this.finish();
            return;
        }
        // Must run after the presenter exists, since the adapter wraps its displayedItems list; on
        // the early return above, no views, scanner or dialog are set up.
        bindViews();
        mPresenter.initScanner();
        scanDialog = new ScanDialog(this, this, 0);
        ProtocolManager.getInstance().getLogger().addAct("local_doc_display", "act_id", 5641);
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a closed activity in
     * memory; messages that arrive after the activity is collected are dropped.
     */
    public static class ImportHandler extends Handler {
        public List<WenkuItem> items = null;
        public WeakReference<ImportBooksActivity> activityRef;

        public ImportHandler(ImportBooksActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            ImportBooksActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The obj of every message is cast to an item list; a non-empty list replaces
            // displayedItems and refreshes the adapter before the step for that code, while a null
            // or empty list leaves displayedItems unchanged.
            items = (List<WenkuItem>) msg.obj;
            if (items != null && !items.isEmpty()) {
                activity.mPresenter.displayedItems.clear();
                activity.mPresenter.displayedItems.addAll(items);
                activity.adapter.notifyDataSetChanged();
            }

            // Code 0 passes the scanned path and items to the presenter, 1 recomputes
            // selectability, 2 closes the scan dialog, 1000 (posted by cancelScan) resets the scan
            // button, and 3 finishes a successful import.
            switch (msg.what) {
                case 2:
                    activity.sdcardScanFinish();
                    break;
                case 0:
                    // The path stays null when the bundle lacks the scan_current_path key.
                    String path = null;
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        path = bundle.getString("scan_current_path");
                    }
                    activity.mPresenter.onScanResult(path, items);
                    break;
                case 1:
                    activity.updateViewStat();
                    break;
                case 1000:
                    activity.mPresenter.resetScanButton();
                    break;
                case 3:
                    // If the activity is finishing, the whole success step is skipped and
                    // selectedPaths keeps its entries.
                    if (!activity.isFinishing()) {
                        // Marks each displayed book whose path was selected as already existing,
                        // so the later updateViewStat treats it as imported; this must happen
                        // before selectedPaths is cleared below.
                        Iterator<WenkuItem> iter = activity.mPresenter.displayedItems.iterator();
                        while (iter.hasNext()) {
                            WenkuItem item = iter.next();
                            if (item instanceof WenkuBookItem) {
                                WenkuBook book = ((WenkuBookItem) item).mBook;
                                if (activity.mPresenter.selectedPaths.contains(book.mPath)) {
                                    item.mExists = true;
                                }
                            }
                        }
                        activity.hideEditPanelView();
                        activity.dismissLoading();
                        activity.mPresenter.selectedPaths.clear();
                        // Runs after the clear, so selectability is recomputed from the new
                        // mExists flags and the labels show a count of zero.
                        activity.updateViewStat();
                        activity.updateSelectedText(0);
                        activity.setEditImportLyPress(true);
                        WenkuToast.showShort(activity, R.string.mywenku_import_success);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void updateViewStat() {
        int size = mPresenter.displayedItems.size();
        if (size > 0) {
            // 从后往前找，遇到未导入的书籍则可选，遇到文件夹则停止
            boolean selectAll = false;
            // Example: for [folder, imported book, new book] index 2 is checked first, the new
            // book is found and rows become selectable; for [new book, folder] the scan stops at
            // the folder at index 1, so rows are not selectable.
            for (int i = size - 1; i >= 0; i--) {
                WenkuItem item = mPresenter.displayedItems.get(i);
                if (item instanceof WenkuBookItem && !(item.mExists)) {
                    selectAll = true;
                    break;
                }
                if (item instanceof WenkuFolderImportItem) {
                    break;
                }
            }
            adapter.setSelectable(selectAll);
            // 切换可见性以刷新列表
            listView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The adapter refresh and the empty-view update also run for an empty list, which brings
        // up the empty view.
        adapter.notifyDataSetChanged();
        refreshEmptyView();
    }

    /**
     * Only switches the visibility of the image and the two text lines; the container itself is
     * left as it is.
     */
    public final void refreshEmptyView() {
        if (mPresenter.displayedItems.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Steps up through the presenter first and then drops invalid selections, the same order the
     * on-screen back text uses.
     */
    @Override
    public void onBackPressed() {
        mPresenter.goBackOrExit();
        mPresenter.clearInvalidSelections();
    }

    /**
     * Packs the file's name, size, extension and path under fixed keys, dispatches them as an
     * event and closes the screen.
     */
    private void sendFileEvent(String fileName, String fileSize, String fileExt, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putString("fileSize", fileSize);
        bundle.putString("fileEXT", fileExt);
        bundle.putString("filePath", filePath);
        EventDispatcher.getInstance().sendEvent(new Event(165, bundle));
        this.finish();
    }

    /**
     * Without a network connection this only shows a toast and returns. Otherwise it hashes the
     * file and sends the name, MD5, size and extension, and UploadCallback handles the server's
     * answer.
     */
    private void uploadFileInfo(final String fileName, final String fileSize, final String fileExt, final String filePath) {

        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        String md5 = "";
        try {
            File file = new File(filePath);
            // A hashing failure is only logged, and the request still goes out with the initial
            // md5 value.
            md5 = MD5.getFileMD5String(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        UploadBaseFileInfoAction action = new UploadBaseFileInfoAction(fileName, md5, fileSize, fileExt);
        HttpClientManager2.getInstance().getWithParams(action.getUploadUrl(), action.buildParams(),
                new UploadCallback(this, fileName, fileSize, fileExt, filePath));
    }

    private void showEmptyView() {
        // The top padding is set on every call and is not undone by hideEmptyView.
        emptyView.setPadding(0, 80, 0, 0);
        emptyImage.setVisibility(View.VISIBLE);
        emptyFirstLine.setVisibility(View.VISIBLE);
        emptySecondLine.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyImage.setVisibility(View.GONE);
        emptyFirstLine.setVisibility(View.GONE);
        emptySecondLine.setVisibility(View.GONE);
    }

    /**
     * 绑定并初始化view
     */
    public final void bindViews() {
        backText = findViewById(R.id.mywenku_import_backbtn);
        pathText = findViewById(R.id.mywenku_import_path);
        cancelSelectedText = findViewById(R.id.cancel_selected_text);
        editImportText = findViewById(R.id.edit_import_text);
        emptyFirstLine = findViewById(R.id.emptylist_first_line);
        emptySecondLine = findViewById(R.id.emptylist_second_line);
        titleText = findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        titleLeftText = findViewById(com.baidu.chengpian.uniformcomponent.R.id.title_left_view);
        titleRightText = findViewById(com.baidu.chengpian.uniformcomponent.R.id.title_right_view);
        infoLayout = findViewById(R.id.info);
        editImportLayout = findViewById(R.id.edit_import_ly);
        editButtonLayout = findViewById(R.id.edit_button);
        emptyView = findViewById(R.id.empty_view);
        editCancelLayout = findViewById(R.id.edit_cancel_ly);
        listView = findViewById(R.id.list);
        emptyImage = findViewById(R.id.emptylist_image);
        backButton = findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton);
        // Wraps the presenter's list rather than a copy, so this needs mPresenter to be set first.
        adapter = new WenkuItemAdapter(mPresenter.displayedItems);
        listView.setAdapter(adapter);
        emptyFirstLine.setText(R.string.import_empty_firstline_content);
        emptySecondLine.setText(R.string.import_empty_secondline_content);
        // Initial state: the empty view, edit panel and info area are hidden, both counts read
        // zero, and the import area is drawn as pressed.
        hideEmptyView();
        backText.setText(R.string.higherlevel);
        titleText.setText(R.string.import_sdcard);
        editButtonLayout.setVisibility(View.GONE);
        updateSelectedText(0);
        editImportLayout.setPressed(true);
        infoLayout.setVisibility(View.GONE);
        listView.setOnItemClickListener(new ItemClickListener(this));
        backText.setOnClickListener(clickListener);
        titleRightText.setOnClickListener(clickListener);
        editCancelLayout.setOnClickListener(clickListener);
        editImportLayout.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }


    /**
     * These static accessors let the listener classes in this package read the activity's fields.
     */
    public static LinearLayout getEditButtonLayout(ImportBooksActivity activityRef) {
        return activityRef.editButtonLayout;
    }

    public static ListView getListView(ImportBooksActivity activityRef) {
        return activityRef.listView;
    }

    public static WenkuItemAdapter getAdapter(ImportBooksActivity activityRef) {
        return activityRef.adapter;
    }

    public static WenkuFolder getFolder(ImportBooksActivity activityRef) {
        return activityRef.folder;
    }

    public final void requestStoragePermission() {
        if (!permissionRequested) {
            String TIP_STR1 = "示例APP将使用存储权限";
            // Only a fromResource of 0 gets the import wording; any other value, including 2, gets
            // the conversion wording.
            String TIP_STR = fromResource == IMPORT_FROM_UPLOAD_LOCAL ? "为了正常使用文档的导入功能，":"为了正常使用文档的格式转换功能，";
            String[] messageArray = new String[]{TIP_STR1,
                    TIP_STR + "请允许示例APP使用存储权限，您可以通过系统“设置”进行权限管理",};
            PermissionsChecker.getInstance().requestPermissionsDefault(
                    this, messageArray, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionRequested = true;
        }
    }

    public void setListViewVisibility(int visibility) {
        listView.setVisibility(visibility);
    }

    @Override
    public void setMyWenkuImportScanbtnText(int resId) {
    }

    @Override
    public void setMyWenkuImportPathText(String path) {
        pathText.setText(path);
    }

    @Override
    public void adapterNotifyChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showScanDialog() {
        // Does nothing when the dialog is already up, or when it was never created because
        // initViews returned early.
        if (scanDialog != null && !scanDialog.isShowing()) {
            scanDialog.show();
        }
    }

    @Override
    public void updateSelectedText(int size) {
        // The same count fills both labels; for example, 3 selected files puts 3 into both the
        // import text and the cancel text.
        this.editImportText.setText(getString(R.string.mywenku_import_files, String.valueOf(size)));
        this.cancelSelectedText.setText(getString(R.string.cancel_selection, String.valueOf(size)));
    }

    @Override
    public void setEditImportLyPress(boolean select) {
        editImportLayout.setPressed(select);
    }

    @Override
    public void hideEditPanelView() {
        // Only a panel that is shown gets animated; AnimationEndListener sets it GONE after the 50
        // ms slide, so the panel stays visible while the slide plays.
        if (editButtonLayout.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(this, com.baidu.chengpian.uniformcomponent.R.anim.push_down_out);
            animation.setDuration(50);
            animation.setAnimationListener(new AnimationEndListener(this));
            editButtonLayout.startAnimation(animation);
        }
    }

    public void showEditPanelView() {
        if (!editButtonLayout.isShown()) {
            // The panel is made visible before the animation starts, because a GONE view would not
            // be drawn during it.
            editButtonLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, com.baidu.chengpian.uniformcomponent.R.anim.push_up_in);
            animation.setDuration(100);
            editButtonLayout.startAnimation(animation);
        }
    }

    @Override
    public void setSelection(int location) {
        listView.setSelection(location);
    }

    @Override
    public void scrollToPos(ListScroller scroller) {
        scroller.scroll(listView);
    }

    public void startReadWenkuBook(WenkuBook book) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an event with no payload, then closes any loading dialog; dismissLoading copes
        // with a dialog that was never created.
        EventDispatcher.getInstance().sendEvent(new Event(39, null));
        dismissLoading();
    }

    @Override
    public void cancelScan() {
        mPresenter.cancelScan();
        // The presenter's scan is cancelled first, and the scan-button reset is posted as message
        // 1000, so it runs later on the handler's thread.
        myHandler.sendEmptyMessage(1000);
    }

    public void sdcardScanFinish() {
        // The dialog is closed only if it is showing, but the scan button is reset either way.
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.cancel();
        }
        mPresenter.resetScanButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reacts only to this request code with a non-empty result that is not fully granted, by
        // offering a dialog that points to the settings page; a granted result takes no action
        // here.
        if (requestCode == 111 && grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
            PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限",
                    new PermissionCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks storage access: a missing permission or app-op triggers the
        // one-time request, and otherwise the presenter sets up the storage root; any exception is
        // only logged.
        try {
            if (isBackFromReadActivity) {
                isBackFromReadActivity = false;
                return;
            }
            if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermission();
            } else {
                mPresenter.initStorageRoot();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the presenter save the current path each time the screen leaves the foreground.
        mPresenter.saveFavoritePath();
    }

    @Override
    public ImportHandler getHandler() {
        return myHandler;
    }

    @Override public void showLoading(String title, String msg, boolean horizontalStyle, boolean cancelable) {
        // The progress helper is created on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialogHelper(this);
        }
        loadingDialog.showProgress(title, msg, horizontalStyle, cancelable);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isProgressShowing()) {
            loadingDialog.dismissProgress();
        }
    }

    @Override
    public void animOut() {
        finish();
    }

    @Override
    public void dealLocalFile(String name, String size, String ext, String path) {
        // A fromResource value other than the three constants does nothing.
        if (fromResource == IMPORT_FROM_UPLOAD_LOCAL) {
            uploadFileInfo(name, size, ext, path);
        } else if (fromResource == IMPORT_FROM_CONVERT_LOCAL) {
            sendFileEvent(name, size, ext, path);
        } else if (fromResource == IMPORT_FROM_AIGC_LOCAL){ // fromResource == IMPORT_FROM_AIGC_LOCAL
            sendChatFileEvent(name, size, ext, path);
        }
    }

    /**
     *  聊天附件文件发送
     * @param fileName
     * @param fileSize
     * @param fileEXT
     * @param filePath
     */
    private void sendChatFileEvent(String fileName, String fileSize, String fileEXT, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putString("fileSize", fileSize);
        bundle.putString("fileEXT", fileEXT);
        bundle.putString("filePath", filePath);
        // Adds the isChatFile and promptId intent extras, which are null when the caller did not
        // pass them.
        bundle.putString("isChatFile", chatFileTag);
        bundle.putString("promptId", promptId);
        EventDispatcher.getInstance().sendEvent(new Event(243, bundle));
        this.finish();
    }
}
