/*
 * RecyclerView holder for one data-library row, showing either a document or a folder.
 * setBrowseFolderData binds a document: its texts, checkbox and flag icon. Flag taps pass through
 * FlagClickListener, toggleFlag's form post and FlagRequestCallback before showFlagResult repaints
 * the icon. setFolderData binds a folder: its red dot and its guide highlight, which
 * DelayedBackgroundReset or a tap undoes. A tap opens the folder and clears the dot. fromType,
 * fixed at construction, decides checkbox visibility and count text. The holder shares static
 * state with the list and tab fragments: the last opened document id and the favorites and
 * downloads dot flags.
 */
package com.baidu.datalib.list.holder;

import app.folder.DefaultFolderManager;
import app.folder.VipDialogHelper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.docs.MarkDocRequest;

import app.account.ServiceRegistry;

import app.httpclient.HttpClientManager2;

import app.download.StatusCallback;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;
import com.baidu.datalib.list.view.WkDataLibListFragment;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;

import component.toolkit.utils.toast.WenkuToast;

import datalib.widget.FileMarkTipPopup;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.ActivityStackManager;

public class FolderHolder extends RecyclerView.ViewHolder {

    /**
     * Values for fromType, given to the constructor; they change how the checkbox and the source
     * text are bound.
     */
    public static final int FROM_DOC_LIST = 1;

    public static final int FROM_FOLDER_LIST = 2;

    public static final int FROM_FOLDER_LIST_HEADER = 3;

    public WKTextView titleView;

    public WKTextView timeView;

    public WKTextView sourceView;

    public WKCheckBox checkBox;

    /**
     * Set only by setBrowseFolderData; toggleFlag does nothing while it is null.
     */
    public DocItemEntity docItem;

    /**
     * Read by FlagClickListener to ignore flag taps while browsing.
     */
    public boolean browseMode;

    public WKImageView folderDotView;

    public LinearLayout infoLayout;

    public WKImageView docFlagView;

    public int fromType;

    /**
     * May be null; selection changes are then applied to the entity and checkbox without being
     * reported.
     */
    public IEditListener editListener;

    public String category;

    public String source;

    /**
     * Looks up every view once; updateFolderDot and clearRedPoint return early when the layout has
     * no dot view.
     */
    public FolderHolder(@NonNull View itemView, int type) {
        super(itemView);
        this.fromType = type;
        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);
        sourceView = itemView.findViewById(R.id.tv_source);
        checkBox = itemView.findViewById(R.id.cb_edit);
        folderDotView = itemView.findViewById(R.id.iv_folder_dot);
        infoLayout = itemView.findViewById(R.id.info_layout);
        docFlagView = itemView.findViewById(R.id.file_doc_flag);
    }

    /**
     * 绑定文档标记状态
     *
     * @param isMarked 文档是否被收藏
     */
    private void bindFlagState(boolean isMarked) {
        // 设置收藏状态图标
        docFlagView.setImageResource(isMarked
                ? com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected
                : com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        // FlagClickListener decides between mark and unmark from this selected state, so it must
        // match the icon.
        docFlagView.setSelected(isMarked);

        // 设置点击事件
        docFlagView.setOnClickListener(new FlagClickListener(this));

        // 初始化引导气泡
        FileMarkTipPopup fileMarkTipPopup = new FileMarkTipPopup(itemView.getContext());
        // Persisted flag so the guide bubble is shown at most once per stored preference, not once
        // per bind.
        boolean mIsShowGuide = PrefsStore.getInstance().getBoolean(
                "key_file_mark_tip_guide_show", false);

        // 显示条件判断
        if (!TextUtils.isEmpty(WkDataLibListFragment.mItemClickId)
                && TextUtils.equals(WkDataLibListFragment.mItemClickId, docItem.docId)) {
            // 重置点击ID
            WkDataLibListFragment.mItemClickId = "";

            if (!mIsShowGuide) {
                reportTipShown();
                // 记录已显示引导
                PrefsStore.getInstance().putBoolean("key_file_mark_tip_guide_show", true);
                // 展示引导气泡
                fileMarkTipPopup.showAsDropDown(
                        docFlagView,
                        -DeviceUtils2.dpToPxGlobal(147.0F),
                        -DeviceUtils2.dpToPxGlobal(17.0F)
                );
                // 3秒后自动关闭
                docFlagView.postDelayed(() -> dismissTipPopup(fileMarkTipPopup), 3000L);
            }
        }
    }

    /**
     * 消失提示弹窗
     *
     * @param fileMarkTipPopup 要关闭的引导气泡
     */
    public void dismissTipPopup(FileMarkTipPopup fileMarkTipPopup) {
        // Runs three seconds after the bubble appears, when the activity may already be finishing
        // or destroyed; dismissal is then skipped, and any exception is printed and swallowed.
        try {
            // 检查Context类型
            if (itemView.getContext() instanceof Activity) {
                Activity activity = (Activity) itemView.getContext();

                // 检查Activity状态
                if (!activity.isFinishing()
                        && !activity.isDestroyed()
                        && fileMarkTipPopup != null
                        && fileMarkTipPopup.isShowing()) {

                    fileMarkTipPopup.dismiss();
                }
            } else {
                // 非Activity情况直接尝试关闭
                if (fileMarkTipPopup != null && fileMarkTipPopup.isShowing()) {
                    fileMarkTipPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报收藏/取消收藏的埋点
     *
     * @param isSelected 是否收藏
     */
    private void reportFlagStatistics(boolean isSelected) {
        // Event 7499 is sent for marking and 7500 for unmarking.
        if (isSelected) {
            BdStatisticsService.getInstance().sendEvent("7499",
                    "act_id", "7499",
                    "type", "d_view");
        } else {
            BdStatisticsService.getInstance().sendEvent("7500",
                    "act_id", "7500",
                    "type", "d_view");
        }
    }

    /**
     * 上报收藏引导气泡展示的埋点
     */
    private void reportTipShown() {
        BdStatisticsService.getInstance()
                .sendEvent("7501", "act_id", "7501");
    }

    /**
     * 切换文档收藏状态
     *
     * @param isSelected 目标收藏状态
     */
    void toggleFlag(boolean isSelected) {
        // The statistic is sent before the request, so it counts taps whatever the server answers.
        // The icon is not changed here but in FlagRequestCallback via showFlagResult.
        if (docItem == null) return;

        // 上报收藏/取消收藏的ctj埋点
        reportFlagStatistics(isSelected);

        // 构建请求参数
        MarkDocRequest markDocRequest = new MarkDocRequest(docItem.docId, isSelected);

        // 执行网络请求
        StatusCallback callback = new FlagRequestCallback(this, isSelected);
        HttpClientManager2.getInstance().postForm(
                markDocRequest.getUrl(),
                markDocRequest.getParams(),
                callback
        );
    }

    /**
     * 显示操作结果反馈
     *
     * @param isSuccess 是否操作成功
     * @param message   提示信息
     */
    void showFlagResult(boolean isSuccess, String message) {
        // isSuccess is really the flag state to display: FlagRequestCallback passes the requested
        // state on success and its opposite on failure. The toast uses the application context, so
        // it does not depend on this row's view.
        if (!TextUtils.isEmpty(message)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), message);
        }

        if (isSuccess) {
            docFlagView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected);
            docFlagView.setSelected(true);
        } else {
            docFlagView.setSelected(false);
            docFlagView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        }
    }

    /**
     * Hides the dot when logged out or given no folder. The favorites and downloads folders follow
     * static flags in WkDataLibTabFragment; any other folder shows it only when redPoint is "1".
     */
    public final void updateFolderDot(FolderEntity folderEntity) {
        if (folderDotView == null) return;

        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() || folderEntity == null) {
            folderDotView.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.equals(folderEntity.folderName, "我的收藏")) {
            folderDotView.setVisibility(WkDataLibTabFragment.isDataLibDocCollected ? View.VISIBLE : View.GONE);
        } else if (TextUtils.equals(folderEntity.folderName, "我的下载")) {
            folderDotView.setVisibility(WkDataLibTabFragment.isDataLibDocDownloaded ? View.VISIBLE : View.GONE);
        } else {
            folderDotView.setVisibility(TextUtils.equals(folderEntity.redPoint, "1") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Chooses the action by folder name: favorites opens directly, uploads depends on login and
     * document count, and any other folder requires login.
     */
    public final void onFolderClick(FolderEntity folderEntity) {
        if (folderEntity == null) return;

        if (TextUtils.equals(folderEntity.folderName, "我的收藏")) {
            ServiceRegistry.getInstance().getActionHandler().openMyCollection(itemView.getContext());
            BdStatisticsService.getInstance().trackAction("7116");

        } else if (TextUtils.equals(folderEntity.folderName, "我的上传")) {
            // The upload page is opened on the top activity of the stack, while login uses the
            // row's own context.
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();

            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // 判断文件夹是否为空
                if (folderEntity.docNum != null && folderEntity.docNum.equals("0")) {
                    // 空文件夹
                    VipDialogHelper.getInstance().checkVip();
                    BdStatisticsService.getInstance()
                            .sendEvent("7180", "act_id", "7180", "type", "EmptyFolder");
                } else {
                    // 非空文件夹正常处理
                    ServiceRegistry.getInstance().getShelfManager().openUrl(topActivity,
                            "bdchengpian://chengpian/operation?type=186&pageType=3&"
                                    + "folderName=我的上传");
                    BdStatisticsService.getInstance()
                            .sendEvent("7180", "act_id", "7180", "type", "nonEmptyFolder");
                }
            } else {
                ServiceRegistry.getInstance().getShelfManager().login((Activity) itemView.getContext());
                BdStatisticsService.getInstance().sendEvent("7180", "act_id", "7180", "type", "NotLoggedIn");
            }
            // Sent in each of the three upload branches, in addition to the typed 7180 event
            // above.
            BdStatisticsService.getInstance().trackAction("7180");
        } else {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().login((Activity) itemView.getContext());
                return;
            }

            ServiceRegistry.getInstance().getActionHandler().openFolder(itemView.getContext(), folderEntity.folderName, folderEntity.folderId);
            BdStatisticsService.getInstance().trackAction("7119");
        }
    }

    public void initItem(String title, String folderSource) {
        this.category = title;
        this.source = folderSource;
    }

    /**
     * Hides the dot and clears its source so updateFolderDot keeps it hidden. The favorites flag
     * is cleared only when set, the downloads flag always, and both are persisted. Other folders
     * only get redPoint "0" on this in-memory entity.
     */
    public final void clearRedPoint(FolderEntity folderEntity) {
        if (folderDotView == null) return;

        if (!ProtocolManager.getInstance().getLoginProvider().isLogin() || folderEntity == null) {
            folderDotView.setVisibility(View.GONE);
            return;
        }

        folderDotView.setVisibility(View.GONE);
        if (TextUtils.equals(folderEntity.folderName, "我的收藏")
                && WkDataLibTabFragment.isDataLibDocCollected) {
            WkDataLibTabFragment.isDataLibDocCollected = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_doc_collected", false);
        } else if (TextUtils.equals(folderEntity.folderName, "我的下载")) {
            WkDataLibTabFragment.isDataLibDocDownloaded = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_doc_downloaded", false);
        } else {
            folderEntity.redPoint = "0";
        }
    }

    /**
     * While the manager reports this as the loaded default folder, each bind sends event 300,
     * paints the row with the highlight color and posts a reset three seconds later. A rebind
     * before the reset highlights again and posts another.
     */
    public final void highlightIfGuide(FolderEntity folderEntity) {
        if (DefaultFolderManager.getInstance().isLoaded()
                && DefaultFolderManager.getInstance().isDefaultFolder(folderEntity)) {

            Context context = itemView.getContext();

            EventDispatcher.getInstance().sendEvent(new Event(300, ""));

            itemView.setBackgroundColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_ff));
            itemView.postDelayed(new DelayedBackgroundReset(this, context), 3000L);
        }
    }

    /**
     * Nothing opens when jumpUrl is empty, but event 7024 is still sent with the login state as
     * "1" or "0".
     */
    public void onDocItemClick(boolean browseMode, DocItemEntity docItemEntity, View view) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (browseMode) {
            return;
        }
        // 点击进入doc详情页面
        if (!TextUtils.isEmpty(docItemEntity.jumpUrl)) {
            // Remembered so that, when the list rebinds after returning from the document,
            // bindFlagState can show the flag guide on this row.
            WkDataLibListFragment.mItemClickId = docItemEntity.docId;
            ServiceRegistry.getInstance().getActionHandler().saveShareFolderInfo(
                    docItemEntity.docId,
                    docItemEntity.title,
                    docItemEntity.contentType,
                    docItemEntity.jumpUrl
            );
            // 打开文档页面
            ServiceRegistry.getInstance().getShelfManager().openUrl(
                    (Activity) itemView.getContext(),
                    docItemEntity.jumpUrl
            );
        }
        BdStatisticsService.getInstance().sendEvent(
                "7024",
                "act_id", "7024",
                "type", ProtocolManager.getInstance().getLoginProvider().isLogin() ? "1" : "0"
        );
    }

    /**
     * The statistic is sent before the network check, so it counts taps made offline. Offline, a
     * toast is shown and the entity's checked state is left unchanged.
     */
    public void onDocCheckToggled(DocItemEntity docItemEntity, View view) {
        BdStatisticsService.getInstance().sendEvent(
                "7022",
                "act_id", "7022",
                "type", "d_view"
        );
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showLong(
                    ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    R.string.network_not_available
            );
            return;
        }
        docItemEntity.isChecked = !docItemEntity.isChecked;
        checkBox.setChecked(docItemEntity.isChecked);
        if (editListener != null) {
            SelectedItemEntity itemEntity = new SelectedItemEntity();
            itemEntity.id = docItemEntity.docId;
            itemEntity.title = docItemEntity.title;
            itemEntity.checked = docItemEntity.isChecked;
            // Type 3 marks a document selection and type 4 a folder one. myFolder is true only
            // when the entity's myFolder string is "1".
            itemEntity.selectedItemType = 3;
            itemEntity.myFolder = String.valueOf(1).equals(docItemEntity.myFolder);
            editListener.onSelected(itemEntity);
        }
    }

    /**
     * Same flow as onDocCheckToggled, but sends a d_folder statistic and reports the folder id and
     * name with type 4 and no myFolder value.
     */
    public void onFolderCheckToggled(FolderEntity folderEntity, View view) {
        BdStatisticsService.getInstance().sendEvent(
                "7022",
                "act_id", "7022",
                "type", "d_folder"
        );
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            WenkuToast.showLong(
                    ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    R.string.network_not_available
            );
            return;
        }
        folderEntity.isChecked = !folderEntity.isChecked;
        checkBox.setChecked(folderEntity.isChecked);
        if (editListener != null) {
            SelectedItemEntity itemEntity = new SelectedItemEntity();
            itemEntity.id = folderEntity.folderId;
            itemEntity.title = folderEntity.folderName;
            itemEntity.checked = folderEntity.isChecked;
            itemEntity.selectedItemType = 4;
            editListener.onSelected(itemEntity);
        }
    }

    /**
     * Order: record the position for the folder list fragment, open the folder, clear its dot,
     * then end any guide highlight. A highlighted default folder thus loses its highlight on tap,
     * not three seconds later.
     */
    private void onFolderItemClick(boolean browseMode, int position, FolderEntity folderEntity, View view) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (browseMode) {
            return;
        }
        WkDataLibFolderListFragment.isLaunchedFromFolderItemClickPosition = position;
        onFolderClick(folderEntity);
        clearRedPoint(folderEntity);
        highlightFolderIfGuide(folderEntity);
    }

    /**
     * Does at once what DelayedBackgroundReset does after its delay, without the
     * finishing-activity check.
     */
    public final void highlightFolderIfGuide(FolderEntity folderEntity) {
        if (DefaultFolderManager.getInstance().isLoaded()
                && DefaultFolderManager.getInstance().isDefaultFolder(folderEntity)) {

            Context context = itemView.getContext();

            itemView.setBackgroundColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f5));

            DefaultFolderManager.getInstance().reset();
        }
    }

    /**
     * 绑定文件夹浏览模式数据
     *
     * @param data       文档实体数据
     * @param browseMode 是否为浏览模式
     * @param listener   编辑事件监听器
     */
    public void setBrowseFolderData(DocItemEntity data, boolean browseMode, IEditListener listener) {
        // 保存核心数据和状态
        this.editListener = listener;
        // Stored before the binders run, because bindFlagState reads docItem.docId and
        // FlagClickListener reads browseMode.
        this.docItem = data;
        this.browseMode = browseMode;

        // 初始化UI基础信息
        setTitle(data.title);
        setTime(data.time);
        bindDocCheckBox(data);
        bindSourceView(data.sourceStr);
        bindFlagState(data.mIsMarked);

        // 设置列表项点击监听
        itemView.setOnClickListener(view -> onDocItemClick(browseMode, data, view));

        // 埋点上报(区分登录状态)
        BdStatisticsService.getInstance().sendEvent("7023",
                "act_id", "7023",
                "type", ProtocolManager.getInstance().getLoginProvider().isLogin() ? "1" : "0");
    }

    /**
     * The adapter position is passed on to the click handler. When isIndex is true, the 7118
     * statistic is skipped.
     */
    public void setFolderData(FolderEntity data, int position, boolean browseMode, boolean isIndex, IEditListener listener) {
        // docItem is not set here, so on a row first bound as a document it keeps that earlier
        // value.
        this.editListener = listener;
        setTitle(data.folderName);
        setTime(data.updateTime);
        bindFolderCheckBox(data);
        bindSourceView(data.docNum);
        bindInfoLayout(data.updateTime, data.docNum);
        itemView.setOnClickListener(view -> onFolderItemClick(browseMode, position, data, view));
        updateFolderDot(data);
        highlightIfGuide(data);

        if (!isIndex) {
            BdStatisticsService.getInstance().trackAction("7118");
        }
    }

    /**
     * Hidden and cleared when the input is empty or formats to an empty string, so a recycled row
     * never shows a stale time.
     */
    public void setTime(String readTime) {
        if (TextUtils.isEmpty(readTime) || TextUtils.isEmpty(TimeUtils.formatDotDateTime(readTime))) {
            timeView.setVisibility(View.GONE);
            timeView.setText("");
            return;
        }
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(TimeUtils.formatDotDateTime(readTime));
    }

    public void setTitle(String currentTitle) {
        titleView.setText(currentTitle);
    }

    /**
     * Header rows never show a checkbox; other folder rows restore the entity's checked state and
     * its toggle handler.
     */
    public final void bindFolderCheckBox(FolderEntity folderEntity) {
        if (fromType == FROM_FOLDER_LIST_HEADER) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(folderEntity.isChecked);
            checkBox.setOnClickListener(view -> onFolderCheckToggled(folderEntity, view));
        }
    }

    /**
     * Visibility is not touched here, so document rows keep the checkbox visibility set by their
     * layout or an earlier bind.
     */
    public final void bindDocCheckBox(DocItemEntity docItemEntity) {
        checkBox.setChecked(docItemEntity.isChecked);
        checkBox.setOnClickListener(view -> onDocCheckToggled(docItemEntity, view));
    }

    /**
     * In folder lists the value is a document count and gets the "篇" suffix, e.g. "12" shows as
     * "12篇"; document rows show the text unchanged.
     */
    public final void bindSourceView(String source) {
        if (TextUtils.isEmpty(source)) {
            sourceView.setVisibility(View.GONE);
            sourceView.setText("");
            return;
        }
        sourceView.setVisibility(View.VISIBLE);
        if (fromType == FROM_FOLDER_LIST || fromType == FROM_FOLDER_LIST_HEADER) {
            sourceView.setText(source + "篇");
        } else {
            sourceView.setText(source);
        }
    }

    /**
     * The info row is hidden only when both the time and the count are empty; either one keeps it
     * visible.
     */
    public final void bindInfoLayout(String time, String source) {
        if (TextUtils.isEmpty(source) && TextUtils.isEmpty(time)) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }
}
