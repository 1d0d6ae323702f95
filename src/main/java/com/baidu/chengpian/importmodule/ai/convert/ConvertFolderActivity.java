/*
 * Shows a list of document folders and sends the user either into ConvertFileActivity for a chosen
 * folder or into the system document picker for a file stored on the phone. The adapter builds the
 * default folders, and ConvertFolderPresenter appends custom folders and counts through the
 * FolderView callbacks. A picked file passes through dealLocalFile, which depends on the mode. In
 * conversion mode the file is checked by extension and size, then shown in a bottom ConvertView
 * popup after a storage-permission check. In AIGC mode it is packed into a Bundle, broadcast as
 * event 243, and the screen finishes. Flags from getExtraData feed the adapter, the presenter and
 * every ConvertFileActivity launch, so they must be set before initViews runs.
 */
package com.baidu.chengpian.importmodule.ai.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.adapter.FolderAdapter;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import com.baidu.chengpian.importmodule.ai.convert.view.ConvertView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import java.util.List;
import java.util.Map;

import app.doclist.ConvertFolderPresenter;
import app.doclist.FolderView;

import stats2.ProtocolManager;

import app.callback2.DocShareInfo;

import app.base.AiCheckBase;

import app.util5.ActivityStackManager;

/**
 * 主文件夹列表界面
 */
public class ConvertFolderActivity extends BaseFragmentActivity implements FolderView, EventHandler {
    /**
     * Log tag used by loadMoreData.
     */
    public static final String TAG = "ConvertFolderActivity";
    public IRecyclerView recyclerView;
    public View backButton;
    public FolderAdapter folderAdapter;
    public ConvertFolderPresenter dataPresenter;
    /**
     * Popup that hosts convertView. It is kept so PopBtnListener can dismiss it, showGuideWindow
     * can show it again, and dispatchTouchEvent can test whether it is visible.
     */
    public GuideWindow guideWindow;
    /**
     * Replaced on every showConvertPopup call; PopupDismissListener unregisters this instance's
     * event handler.
     */
    public ConvertView convertView;
    /**
     * Remembered before the permission check so that onRequestPermissionsResult can replay the
     * popup for the same file after a grant.
     */
    public ConvertDocItem.DocItem pendingDocItem;

    // 处理AIGC传递过来的逻辑
    // 是否是AIGC 文字生成PPT过来的
    public boolean isFromAigcWordToPPT = false;
    // 是否是AIGC 聊天附件上传过来的
    public boolean isChatFile = false;
    // AI继续生成PPT的promptId
    public String promptId;
    // 自动跳转的转换文件界面的类型
    public String autoJumpToConvertFileType;
    // 文件处理类型整合
    public int dealType;
    // AIGC文件操作类型（doc2PPT，docQA，docSummarize）
    public String fileOperationType;
    //是否隐藏本地文件tab
    public boolean hiddenLocalFileTab;

    /**
     * dealType starts at 0, which matches neither constant, so dealLocalFile ignores a file until
     * openLocalFilePicker has set one of these two values.
     */
    public static final int DEAL_TYPE_AIGC_LOCAL = 2; // AIGC本地文件

    public static final int DEAL_TYPE_CONVERT_LOCAL = 1; // 原生转换

    /**
     * Built once when the field is initialised and attached to the back button in initViews.
     */
    public View.OnClickListener backClickListener = new BackClickListener(ConvertFolderActivity.this);

    /**
     * 返回点击监听事件
     */
    private static class BackClickListener implements View.OnClickListener {
        /**
         * The class is static, so it reaches the activity's flags and finish through this explicit
         * reference.
         */
        final ConvertFolderActivity owner;

        BackClickListener(ConvertFolderActivity activity) {
            owner = activity;
        }

        @Override
        public void onClick(View v) {
            // Only the back button id reacts. The end report is sent only for AIGC entry, like the
            // onBackPressed and gustureFinish exits.
            if (v.getId() == R.id.back_btn) {
                // 埋点
                if (owner.isFromAigcWordToPPT) {
                    if (UploadTracker.getInstance() != null) {
                        UploadTracker.getInstance().reportCallDocPanelEnd(owner.isChatFile ? "1" : "0", "用户行为", "用户手动退出");
                    }
                }
                owner.finish();
            }
        }
    }


    /**
     * 启动转换页面
     */
    public static void startConvertActivity(Context context, String pageFrom) {
        // Only pageFrom "aigc_chat" turns on AIGC mode; a null, empty or other value opens plain
        // conversion mode.
        BdStatisticsService.getInstance().trackAction("7172");
        Intent intent = new Intent(context, ConvertFolderActivity.class);

        if (!TextUtils.isEmpty(pageFrom)) {
            // 处理AIGC的逻辑
            if ("aigc_chat".equals(pageFrom)) {
                intent.putExtra("isFromAigcWordToPPT", true);
            }
        }
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }


    /**
     * The map must not be null. Missing keys come back null and are skipped, except promptId,
     * which is put even when null.
     */
    public static void startConvertActivity(Context context, Map<String, String> map) {
        BdStatisticsService.getInstance().trackAction("7172");
        Intent intent = new Intent(context, ConvertFolderActivity.class);

        String pageFrom = map.get("pageFrom");
        if (!TextUtils.isEmpty(pageFrom)) {
            // 处理AIGC的逻辑
            if ("aigc_chat".equals(pageFrom)) {
                intent.putExtra("isFromAigcWordToPPT", true);
            }
        }
        // 处理isChatFile
        String isChatFile = map.get("isChatFile");
        if (!TextUtils.isEmpty(isChatFile)) {
            if ("1".equals(isChatFile)) {
                intent.putExtra("isChatFile", true);
            }
        }
        intent.putExtra("promptId", map.get("promptId"));
        // 自动跳转的转换文件界面的类型
        String val = map.get("autoJumpToCovertFileType");
        if (!TextUtils.isEmpty(val)) {
            intent.putExtra("autoJumpToCovertFileType", val);
        }

        // 文件操作类型
        String fileOperationType = map.get("fileOperationType");
        if (!TextUtils.isEmpty(fileOperationType)) {
            intent.putExtra("fileOperationType", fileOperationType);
        }

        // 是否隐藏本地tab
        String hiddenLocalFileTab = map.get("hiddenLocalFileTab");
        if (!TextUtils.isEmpty(hiddenLocalFileTab)) {
            intent.putExtra("hiddenLocalFileTab", hiddenLocalFileTab);
        }

        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * 自动拉起转换文件页
     */
    public final void startAutoJumpConvert() {
        // An empty type does nothing. Otherwise the type fills the pageFrom slot of
        // ConvertFileActivity and the folder id is null.
        if (!TextUtils.isEmpty(autoJumpToConvertFileType)) {
            // 启动转换页面（传入文件类型标签）
            ConvertFileActivity.startConvertActivity(
                    ConvertFolderActivity.this,
                    autoJumpToConvertFileType,
                    null, isFromAigcWordToPPT,
                    isChatFile, promptId, fileOperationType);
        }
    }

    /**
     * 获取页面来源埋点参数
     */
    public final String getPageFromFolder(@NonNull FolderInfoEntity folder) {
        // Maps folder.type to a tracking page name. For example, type 3 gives "p_my_collect". Type
        // 6 and any unlisted type leave the empty string, and types 1 and 5 also fire a tracking
        // action.
        String pageFrom = "";
        switch (folder.type) {
            case 0:
                //最近编辑
                pageFrom = "p_recent_edit";
                break;
            case 1:
                //本地下载
                BdStatisticsService.getInstance().trackAction("7175");
                pageFrom = "p_download";
                break;
            case 2:
                //我的上传
                pageFrom = "p_my_upload";
                break;
            case 3:
                //我的收藏
                pageFrom = "p_my_collect";
                break;
            case 4:
                //最近浏览
                pageFrom = "p_recent_browse";
                break;
            case 5:
                //我购买的
                BdStatisticsService.getInstance().trackAction("7173");
                pageFrom = "p_buy";
                break;
            case 7:
                //自定义
                pageFrom = "p_self_define";
                break;
        }
        return pageFrom;
    }

    /**
     * 禁用加载更多并加载更多数据
     */
    public final void disableLoadMoreAndReload() {
        // Load-more is switched off before the request so the listener cannot fire again while a
        // load is running; setHasMoreData turns it back on when the presenter reports more pages.
        recyclerView.setLoadMoreEnabled(false);
        loadMoreData();
    }

    /**
     * 加载更多数据
     */
    public final void loadMoreData() {
        LogUtils2.debug(TAG, "---loadMoreData---");
        // dataPresenter is null until initViews creates it, so a call made earlier does nothing.
        if (dataPresenter != null) {
            dataPresenter.loadFolderList();
        }
    }

    /**
     * 处理本地选择的文件（转换）
     */
    public final void handleLocalDocument(String fileName, String fileSize, String fileEXT, String filePath) {
        // The size string must parse as a long number of bytes. The limit is 100*1024*1024 =
        // 104857600, so 104857601 bytes shows the toast and stops, while exactly 104857600 passes
        // because the test is strict.
        ConvertDocItem.DocItem item = buildDocItem(fileName, fileSize, fileEXT, filePath);
        if (isSupportedDocument(item)) {
            if (Long.parseLong(item.size) > 100 * 1024 * 1024) {
                WenkuToast.show("文件超过100M，请到PC端转换");
                return;
            }
            showConvertPopup(item);
        } else {
            WenkuToast.show("暂不支持转换该格式的文档");
        }
    }

    /**
     * 判断是否为支持的文档格式
     */
    private boolean isSupportedDocument(ConvertDocItem.DocItem item) {
        // Matching is exact and case-sensitive against seven extensions, so "PDF" is rejected; a
        // null or empty extension returns false.
        try {
            String extName = item.extName;
            if (TextUtils.isEmpty(extName)) {
                return false;
            }
            return "doc".equals(extName) || "docx".equals(extName) ||
                    "ppt".equals(extName) || "pptx".equals(extName) ||
                    "xls".equals(extName) || "xlsx".equals(extName) ||
                    "pdf".equals(extName);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 构建 DocItem
     */
    public final ConvertDocItem.DocItem buildDocItem(String fileName, String fileSize, String fileEXT, String filePath) {
        // isLocalFile is set to true, which is what makes PopupDismissListener unregister
        // convertView's handler.
        ConvertDocItem.DocItem item = new ConvertDocItem.DocItem();
        item.title = fileName;
        item.extName = fileEXT;
        item.size = fileSize;
        item.isLocalFile = true;
        item.filePath = filePath;
        return item;
    }

    /**
     * 展示转换气泡
     */
    private void showConvertPopup(ConvertDocItem.DocItem item) {
        // Stored first so that the permission-grant path can call this method again with the same
        // item.
        pendingDocItem = item;
        //检查存储权限
        PermissionsChecker mPermissionsChecker = PermissionsChecker.getInstance();
        // Checks both the runtime permission and the matching app-op; either one missing leads to
        // a request.
        if (mPermissionsChecker.lacksPermissionOrAppOp("android.permission.READ_EXTERNAL_STORAGE", "android:read_external_storage")) {
            //没有权限，申请权限
            String[] requestMessage = {"示例APP将使用存储权限",
                    "为了正常使用文档的格式转换功能，请允许示例APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            // The answer arrives in onRequestPermissionsResult, which replays the popup from
            // pendingDocItem.
            PermissionsChecker.getInstance().requestPermissionsDefault(this, requestMessage, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            //有权限，弹转换气泡
            convertView = new ConvertView(ConvertFolderActivity.this, item);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            convertView.setLayoutParams(layoutParams);

            guideWindow = new GuideWindow.Builder(ConvertFolderActivity.this)
                    .setContentView(convertView)
                    .setColorDrawable(new ColorDrawable())
                    .setFocusable(true)
                    .setTouchable(true)
                    .setOutsideTouchable(true)
                    .setOnDismissListener(new PopupDismissListener(item))
                    .setAnimationStyle(R.style.popup_show_style)
                    .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // 背景变暗
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Dims the whole activity window to 0.4 alpha while the popup is open;
            // PopupDismissListener restores it to 1.
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);

            // 设置弹窗点击事件回调
            convertView.setConfirmBtnListener(new PopBtnListener());
        }
    }

    /**
     * 弹窗消失监听
     */
    private class PopupDismissListener implements PopupWindow.OnDismissListener {
        private final ConvertDocItem.DocItem item;

        PopupDismissListener(ConvertDocItem.DocItem item) {
            this.item = item;
        }

        @Override
        public void onDismiss() {
            // Runs on every dismissal, including those started by PopBtnListener, so the dim is
            // always undone.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
            if (item != null) {
                if (item.isLocalFile) {
                    convertView.unRegistEventHandler();
                }
            }
        }
    }

    /**
     * 弹气泡按钮点击监听
     */
    private class PopBtnListener implements ConvertView.PopBtnClickListener {

        @Override
        public void onDismiss() {
            // ConvertView's own close action only dismisses the window; the dismiss listener does
            // the cleanup.
            guideWindow.dismiss();
        }

        @Override
        public void onOpenBook(WenkuBook wenkuBook) {
            // The window is dismissed before the book opens, so the dim is reset;
            // GuideWindowCallback shows the same window again later.
            guideWindow.dismiss();
            convertBook(wenkuBook);
        }
    }


    /**
     * 转换文档
     */
    private void convertBook(WenkuBook wenkuBook) {
        openBook(this, wenkuBook, 0x000f);
    }

    private void openBook(Activity activity, WenkuBook wenkuBook, int source) {
        // GuideWindowCallback is handed over so that when the opened book flow calls onDismiss,
        // the popup comes back.
        ServiceRegistry.getInstance().getShelfManager().openBook(activity, source, wenkuBook, new GuideWindowCallback(), false);
    }

    private class GuideWindowCallback implements DocShareInfo {
        @Override
        public void onDismiss() {
            showGuideWindow();
        }
    }

    /**
     * 显示引导弹窗
     */
    private void showGuideWindow() {
        // guideWindow is null until a popup has been built. The dim is applied again because the
        // earlier dismissal reset the alpha to 1.
        if (guideWindow != null) {
            guideWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // 背景变暗
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
        }
    }

    // 权限回调
    private class PermissionRequestCallback extends AiCheckBase {
        @Override
        public void onSuccess(int requesCode, Object array) {
        }

        @Override
        public void onError(int requesCode, Object array) {
        }
    }

    // 点击手机本地文件后再唤起选择界面
    public final void openLocalFilePicker() {
        // AIGC entry takes priority over the config flag. When neither applies, a toast appears,
        // dealType is left unchanged and no picker opens.
        if (isFromAigcWordToPPT) {
            dealType = DEAL_TYPE_AIGC_LOCAL;
        } else if (WKConfig.getInstance().autoPlay) {
            dealType = DEAL_TYPE_CONVERT_LOCAL;
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "服务升级中，请稍后再试");
            return;
        }
        // startActivityForResult delivers the result to the activity that calls it, so
        // onActivityResult here receives the file only when this activity is on top.
        final Activity activity = ActivityStackManager.getInstance().getTopActivity();
        Intent intent;
        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 1110);
    }

    /**
     * 自定义文件夹回调方法
     */
    @Override
    public void addSelfDefineFolderData(List<FolderInfoEntity> folderList) {
        if (folderAdapter != null) {
            // Appends the presenter's custom folders after the default folders from
            // generatorFolders.
            folderAdapter.addData(folderList);
        }
    }

    /**
     * 更新文件夹文档数量
     */
    @Override
    public void setFolderItemDocCount(int position, int docCount) {
        if (folderAdapter != null) {
            // position is the adapter index of the folder whose count changed.
            folderAdapter.notifyFolderItemChanged(position, docCount);
        }
    }

    /**
     * 设置是否还有更多数据
     */
    @Override
    public void setHasMoreData(boolean hasMoreData) {
        if (recyclerView != null) {
            // The presenter uses this to turn load-more back on only while more pages remain.
            recyclerView.setLoadMoreEnabled(hasMoreData);
        }
    }

    /**
     * 列表item点击事件
     */
    private class ItemClickListener implements FolderAdapter.OnItemClickListener {

        // 持有外部类
        final ConvertFolderActivity owner;

        /**
         * Keeps the activity so that ConvertFileActivity launches get an activity context.
         */
        ItemClickListener(ConvertFolderActivity activity) {
            owner = activity;
        }

        @Override
        public void onItemClick(FolderInfoEntity folder) {
            if (isFromAigcWordToPPT) {
                // Tracking for AIGC entry only; the folder title is sent as the "type" value.
                BdStatisticsService.getInstance().sendEvent("7996", "act_id", "7996", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "type", folder.title);
            }

            // 打开手机本地文件
            if (folder.type == 6) {
                BdStatisticsService.getInstance().trackAction("7174");
                openLocalFilePicker();
            }
            // 打开自定义文件夹
            else if (folder.type == 7) {
                // Only custom folders (type 7) pass their folderId; every other type passes null.
                ConvertFileActivity.startConvertActivity(owner, getPageFromFolder(folder),
                        folder.folderId,
                        isFromAigcWordToPPT,
                        isChatFile, promptId, fileOperationType
                );
            } else {
                ConvertFileActivity.startConvertActivity(owner, getPageFromFolder(folder),
                        null,
                        isFromAigcWordToPPT,
                        isChatFile, promptId, fileOperationType
                );
            }
        }
    }

    // 统一处理本地文件
    public void dealLocalFile(String fileName, String fileSize, String fileEXT, String filePath) {
        // Any other dealType, including the initial 0, silently drops the file.
        if (dealType == DEAL_TYPE_CONVERT_LOCAL) { // 转换功能处理
            handleLocalDocument(fileName, fileSize, fileEXT, filePath);
        } else if (dealType == DEAL_TYPE_AIGC_LOCAL) { // AIGC处理：发送选中的文件
            sendLocalFileEvent(fileName, fileSize, fileEXT, filePath);
        }
    }


    // 解决弹窗打开时屏蔽底层View点击
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup is showing stops every touch from reaching this
        // activity's views.
        if (guideWindow != null && guideWindow.isWindowShow()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getExtraData(Intent extraIntent) {
        super.getExtraData(extraIntent);

        // 获取从AI过来的几个参数
        isFromAigcWordToPPT = extraIntent.getBooleanExtra("isFromAigcWordToPPT", false);
        isChatFile = extraIntent.getBooleanExtra("isChatFile", false);
        promptId = extraIntent.getStringExtra("promptId");
        autoJumpToConvertFileType = extraIntent.getStringExtra("autoJumpToCovertFileType");
        fileOperationType = extraIntent.getStringExtra("fileOperationType");
        String hiddenLocalFileTabTemp = extraIntent.getStringExtra("hiddenLocalFileTab");
        // The field is overwritten only when the extra is present, so an absent extra keeps false;
        // "1" gives true and anything else gives false.
        if (hiddenLocalFileTabTemp != null) {
            hiddenLocalFileTab = "1".equals(extraIntent.getStringExtra("hiddenLocalFileTab"));
        }

        // 进入了doc类的操作埋点
        if (UploadTracker.getInstance() != null && ("docSummarize".equals(fileOperationType) || "docQA".equals(fileOperationType) || "doc2PPT".equals(fileOperationType))) {
            UploadTracker.getInstance().reportCallDocPanelStart(isChatFile ? "1" : "0");
        }

        if (isFromAigcWordToPPT) {
            // Tracking for AIGC entry only; isVip is sent as "1" or "0".
            BdStatisticsService.getInstance().sendEvent("7995", "act_id", "7995", "isVip", !WKConfig.getInstance().isVip() ? "0" : "1");
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_convert_folder2;
    }

    @Override
    public void gustureFinish() {
        // A gesture exit sends the same end report as the back button and back press.
        if (isFromAigcWordToPPT) {
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportCallDocPanelEnd(isChatFile ? "1" : "0", "用户行为", "用户手动退出");
            }
        }
        super.gustureFinish();
    }

    @Override
    public void initViews() {
        super.initViews();

        // 拉起界面，自动转换相关
        startAutoJumpConvert();

        initRecyclerView();

        // 第一排返回
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(backClickListener);

        // 加载列表
        dataPresenter = new ConvertFolderPresenter(ConvertFolderActivity.this, isFromAigcWordToPPT);
        dataPresenter.refreshAll();

        // Registers four event ids handled in onEvent; onDestroy must remove the same four ids.
        EventDispatcher.getInstance().addEventHandler(96, this);
        //添加选择转换文件事件
        EventDispatcher.getInstance().addEventHandler(165, this);
        //文件处理成功，关闭界面
        EventDispatcher.getInstance().addEventHandler(243, this);
        EventDispatcher.getInstance().addEventHandler(246, this);
    }

    // 统一初始化
    public final void initRecyclerView() {
        // The adapter reads the AIGC, chat and hidden-tab flags when it is constructed, so
        // getExtraData must already have run.
        recyclerView = findViewById(R.id.rv_recycler_view);

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化适配器
        folderAdapter = new FolderAdapter(ConvertFolderActivity.this, isFromAigcWordToPPT, isChatFile, hiddenLocalFileTab);

        // 设置回调事件
        folderAdapter.setOnItemClickListener(new ItemClickListener(ConvertFolderActivity.this));

        // 加载更多数据设置监听事件
        recyclerView.setOnLoadMoreListener(this::disableLoadMoreAndReload);

        // 数据填充
        folderAdapter.setData(folderAdapter.generatorFolders());

        // 绑定适配器
        recyclerView.setIAdapter(folderAdapter);

        // 禁用下拉刷新，启用上拉加载
        recyclerView.setRefreshEnabled(false);
        // Load-more starts enabled; each trigger turns it off in disableLoadMoreAndReload until
        // setHasMoreData answers.
        recyclerView.setLoadMoreEnabled(true);

        // 关闭item变更动画
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            // Turning off change animations stops count updates from notifyFolderItemChanged from
            // cross-fading the row.
            animator.setSupportsChangeAnimations(false);
        }
    }

    // 处理本地文件选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data means the picker closed without a choice; in AIGC mode that is reported as a
        // manual exit.
        if (requestCode == 1110) {
            if (data != null) {
                Uri uri = data.getData();
                if (UploadTracker.getInstance() != null && dealType == DEAL_TYPE_AIGC_LOCAL) {
                    UploadTracker.getInstance().reportCallDocPanelEnd(isChatFile ? "1" : "0", null, null);
                    UploadTracker.getInstance().reportSelectFinishStart("1");
                }
                Cursor cursor = null;
                try {
                    // Reads the display name and the size in bytes from the first row of the
                    // provider's result.
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    cursor.moveToFirst();
                    String fileName = cursor.getString(nameIndex);
                    long fileSize = cursor.getLong(sizeIndex);
                    // The content is copied to a temporary file because dealLocalFile and the
                    // popup expect a file path rather than a Uri.
                    String filePath = FileUtil.copyUriToTempFile(this, uri, fileName);
                    String extension = FileNameUtils.getFileExtension(fileName);
                    // The long size is turned into a decimal string, which handleLocalDocument
                    // parses back; for example 2048 becomes "2048".
                    dealLocalFile(fileName, String.valueOf(fileSize), extension, filePath);
                    LogUtils2.info("---888---uri---" + uri + "---fileName：" + fileName + "----fileSize：" + fileSize
                            + "---extension：" + extension + "---path：" + filePath);
                } catch (Exception e) {
                    // Any exception from the query, the cursor or the copy drops the file; only
                    // AIGC mode reports it.
                    if (UploadTracker.getInstance() != null && dealType == DEAL_TYPE_AIGC_LOCAL) {
                        UploadTracker.getInstance().reportSelectFinishEnd("1", "程序逻辑错误", "trycatch 解析错误");
                    }
                } finally {
                    // The cursor is closed on both the success path and the failure path.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (UploadTracker.getInstance() != null && dealType == DEAL_TYPE_AIGC_LOCAL) {
                UploadTracker.getInstance().reportCallDocPanelEnd(isChatFile ? "1" : "0", "用户行为", "用户手动退出");
            }
        }
        // super runs for every request code, including 1110.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 销毁操作
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 移除事件监听
        EventDispatcher.getInstance().removeEventHandler(96, this);
        //移除选择转换文件事件
        EventDispatcher.getInstance().removeEventHandler(165, this);
        //文件处理成功，关闭界面
        EventDispatcher.getInstance().removeEventHandler(243, this);
        EventDispatcher.getInstance().removeEventHandler(246, this);
    }

    @Override
    public void onBackPressed() {
        // 埋点
        if (isFromAigcWordToPPT) {
            // A back press sends the same end report as the back button.
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportCallDocPanelEnd(isChatFile ? "1" : "0", "用户行为", "用户手动退出");
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onEvent(Event event) {
        // Event 96 closes the screen, as do 243 and 246 below.
        if (event.getType() == 96) {
            finish();
        } else if (event.getType() == 165) {
            // Event 165 must carry a Bundle with the same four keys sendLocalFileEvent writes; any
            // other data is ignored.
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle) event.getData();
                String fileName = bundle.getString("fileName");
                String fileSize = bundle.getString("fileSize");
                String fileEXT = bundle.getString("fileEXT");
                String filePath = bundle.getString("filePath");

                ConvertDocItem.DocItem item = buildDocItem(fileName, fileSize, fileEXT, filePath);
                // This applies the same checks as handleLocalDocument whatever dealType is, so a
                // file from this event always goes toward the conversion popup.
                if (isSupportedDocument(item)) {
                    if (Long.parseLong(item.size) > 100 * 1024 * 1024) {
                        WenkuToast.show("文件超过100M，请到PC端转换");
                        return;
                    }
                    showConvertPopup(item);
                } else {
                    WenkuToast.show("暂不支持转换该格式的文档");
                }
            }
        } else if (event.getType() == 243 || event.getType() == 246) {

            // 243 is the same type sendLocalFileEvent sends, so any instance listening for it also
            // closes.
            finish();
        }
    }

    // 发送选中的本地文件事件并关闭界面
    public final void sendLocalFileEvent(String fileName, String fileSize, String fileEXT, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putString("fileSize", fileSize);
        bundle.putString("fileEXT", fileEXT);
        bundle.putString("filePath", filePath);
        // isChatFile is flattened to "1" or "0" for receivers of the event.
        bundle.putString("isChatFile", isChatFile ? "1" : "0");
        bundle.putString("promptId", promptId);

        // fileOperationType is added only when it is non-empty, so receivers must handle the key
        // being missing.
        if (!TextUtils.isEmpty(fileOperationType)) {
            bundle.putString("fileOperationType", fileOperationType);
        }

        // Broadcast as event 243 to every registered handler; this activity then finishes on its
        // own.
        EventDispatcher.getInstance().sendEvent(new Event(243, bundle));

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base handling runs first; after that only request code 111 is handled here.
        onRequestPermissionsResultOnlySuper(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // An empty grantResults array skips the denial branch and replays the popup, which
            // checks the permission again and requests it if it is still missing.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialogWithCallback(ConvertFolderActivity.this, "请前往设置页面开启存储权限", new PermissionRequestCallback());
            } else {
                // pendingDocItem holds the file that triggered the request in showConvertPopup.
                showConvertPopup(pendingDocItem);
            }
        }
    }

    // 处理转换检查结果
    @Override
    public void onConvertCheck(int type, String message) {
        // Type 0 shows nothing; the dialog is also skipped while the activity is finishing.
        if (type != 0 && !isFinishing()) {
            MessageDialog mMessageDialog = new MessageDialog(this);
            mMessageDialog.setTitle("提示");
            mMessageDialog.showTitle(true);
            mMessageDialog.setMessageText(message);
            mMessageDialog.setCanceledOnTouchOutside(false);
            mMessageDialog.setPositiveText("确定");
            mMessageDialog.hideNegativeBtn();
            // With the negative button hidden, the positive button is the only way out of the
            // dialog, and it closes this activity.
            mMessageDialog.setListener(new MessageDialogCallback(this));
            mMessageDialog.show();
            // Type 3 also sends a tracking action after the dialog is shown.
            if (type == 3) {
                BdStatisticsService.getInstance().trackAction("6575");
            }
        }
    }


    private class MessageDialogCallback implements MessageDialog.MsgDialogAllCallBack {
        // 强引用
        final ConvertFolderActivity owner;

        MessageDialogCallback(ConvertFolderActivity activity) {
            owner = activity;
        }

        @Override
        public void onPositiveClick() {
            // Confirming the convert-check message closes the folder screen.
            owner.finish();
        }

        @Override
        public void onNegativeClick() {
        }
    }
}
