/*
 * Shows the fixed folder rows at the top of a data-library folder list and routes taps on them to
 * the matching pages. Building the view inflates the layout, binds the row containers, and fills
 * them from a new DataEntity, and updateData can refill them later from server data. For each row,
 * setFolderData binds the title, time, document count, info line, red dot and click handler. A tap
 * goes through handleFolderClick to openFolder and then clearRedPoint, which resets the static
 * red-dot flags on WkDataLibTabFragment and the preference keys that updateRedPoint reads back.
 * The download row is always hidden, and the notes row falls back to local note history when the
 * server sends no note info.
 */
package com.baidu.datalib.list.view;

import app.folder.VipDialogHelper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.store.NoteHistoryManager;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.database.NoteHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;

/**
 * 资料库文件夹本地-Header视图
 */
public class DataLibFolderListHeaderView extends FrameLayout {

    /**
     * Row containers looked up in initViews; each one holds the same child ids (tv_title, tv_time,
     * cb_edit, tv_source, info_layout, iv_folder_dot) that setFolderData reads.
     */
    public ConstraintLayout topCollectionLayout;
    public ConstraintLayout myDownloadLayout;
    public ConstraintLayout myUploadLayout;
    public ConstraintLayout myNotesLayout;
    public ConstraintLayout browseHistoryLayout;
    public ConstraintLayout editDocsLayout;
    /**
     * Listener handed to setFolderData for every row; it is null until a caller assigns it, and
     * updateData passes whatever value it holds at that moment.
     */
    public IEditListener editListener;

    /**
     * All four constructors go through initViews, so rows have titles and default state whether
     * the view is built in code or inflated from XML.
     */
    public DataLibFolderListHeaderView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DataLibFolderListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataLibFolderListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public DataLibFolderListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Must run before any other method, because every row field stays null until the findViewById
     * calls below have run.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_folder_list_header, this);
        topCollectionLayout = findViewById(R.id.my_collection);
        myDownloadLayout = findViewById(R.id.my_download);
        myUploadLayout = findViewById(R.id.my_upload);
        myNotesLayout = findViewById(R.id.my_notes);
        browseHistoryLayout = findViewById(R.id.browse_history);
        editDocsLayout = findViewById(R.id.edit_docs);
        // Only the upload row gets the cloud folder icon; the other rows keep whatever icon the
        // layout declares.
        WKImageView icFolder = myUploadLayout.findViewById(R.id.ic_folder);
        icFolder.setImageResource(R.drawable.ic_folder_cloud);
        // Fills the rows right away so titles show before any server response arrives.
        initDefaultData();
    }

    /**
     * 设置文件夹的默认数据-静态数据
     */
    public final void initDefaultData() {
        // A new DataEntity stands in for server data, so each row takes the default branch of
        // updateData, and for notes that branch reads local history.
        DefaultFolderInfoResponse.DataEntity dataEntity = new DefaultFolderInfoResponse.DataEntity();
        updateData(dataEntity);
    }

    /**
     * 设置数据-后台数据
     */
    public void updateData(DefaultFolderInfoResponse.DataEntity data) {
        // A null response leaves the rows as they were instead of resetting them.
        if (data == null) return;
        FolderEntity collectFolder = new FolderEntity();
        collectFolder.folderName = "我的收藏";
        DefaultFolderInfoResponse.FolderInfo collectInfo = data.collectInfo;
        if (collectInfo != null) {
            collectFolder.docNum = collectInfo.num;
            collectFolder.redPoint = collectInfo.redPoint;
            collectFolder.updateTime = collectInfo.updateTime;
        }
        // Each folder is built fresh with a literal title, and count, red point and time are
        // copied only when the server supplied that folder's info; otherwise they stay at the
        // FolderEntity defaults.
        setFolderData(collectFolder, topCollectionLayout, false, editListener);

        // The download row is hidden every time, so its branches in updateRedPoint and
        // clearRedPoint are not reached from this view's rows.
        myDownloadLayout.setVisibility(View.GONE);

        FolderEntity uploadFolder = new FolderEntity();
        uploadFolder.folderName = "我的上传";
        DefaultFolderInfoResponse.FolderInfo uploadInfo = data.uploadInfo;
        if (uploadInfo != null) {
            uploadFolder.docNum = uploadInfo.num;
            uploadFolder.redPoint = uploadInfo.redPoint;
            uploadFolder.updateTime = uploadInfo.updateTime;
        }
        setFolderData(uploadFolder, myUploadLayout, false, editListener);

        myNotesLayout.setVisibility(View.VISIBLE);
        FolderEntity notesFolder = new FolderEntity();
        notesFolder.folderName = "我的笔记";
        DefaultFolderInfoResponse.FolderInfo noteInfo = data.noteInfo;
        if (noteInfo != null) {
            notesFolder.docNum = noteInfo.num;
            notesFolder.redPoint = noteInfo.redPoint;
            notesFolder.updateTime = noteInfo.updateTime;
        } else {
            // Without server note info, the count comes from local note history. For example, 4
            // stored notes show as "4篇", and the time comes from the newest record if there is
            // one.
            notesFolder.docNum = String.valueOf(NoteHistoryManager.getInstance().count());

            NoteHistoryDBModel noteHistoryDBModel = NoteHistoryManager.getInstance().findLatest();
            if (noteHistoryDBModel != null) {
                notesFolder.updateTime = String.valueOf(noteHistoryDBModel.time);
            }
        }
        setFolderData(notesFolder, myNotesLayout, false, editListener);

        browseHistoryLayout.setVisibility(View.VISIBLE);
        FolderEntity browseHistoryFolder = new FolderEntity();
        browseHistoryFolder.folderName = "最近浏览";
        DefaultFolderInfoResponse.FolderInfo browseInfo = data.browse;
        if (browseInfo != null) {
            browseHistoryFolder.docNum = browseInfo.num;
            browseHistoryFolder.redPoint = browseInfo.redPoint;
            browseHistoryFolder.updateTime = browseInfo.updateTime;
        }
        setFolderData(browseHistoryFolder, browseHistoryLayout, false, editListener);

        browseHistoryLayout.setVisibility(View.VISIBLE);
        // The recently edited folder is filled the same way and bound to editDocsLayout.
        FolderEntity editRecentFolder = new FolderEntity();
        editRecentFolder.folderName = "最近编辑";
        DefaultFolderInfoResponse.FolderInfo editInfo = data.edit;
        if (editInfo != null) {
            editRecentFolder.docNum = editInfo.num;
            editRecentFolder.redPoint = editInfo.redPoint;
            editRecentFolder.updateTime = editInfo.updateTime;
        }
        setFolderData(editRecentFolder, editDocsLayout, false, editListener);
    }

    public void setFolderData(FolderEntity folderEntity, ConstraintLayout folderLayout,
                              boolean isEdit, IEditListener listener) {
        // Stores the given listener in the field; updateData passes the field itself, so the value
        // does not change on that path.
        this.editListener = listener;
        //标题
        WKTextView textFolderName = folderLayout.findViewById(R.id.tv_title);
        setTitle(textFolderName, folderEntity.folderName);
        //时间
        WKTextView tvCreateTime = folderLayout.findViewById(R.id.tv_time);
        setTime(tvCreateTime, folderEntity.updateTime);
        //checkbox
        WKCheckBox checkBox = folderLayout.findViewById(R.id.cb_edit);
        // The edit checkbox is hidden for every row, whatever the entity holds.
        hideCheckBox(checkBox, folderEntity);
        //文章个数
        WKTextView tvFromDoc = folderLayout.findViewById(R.id.tv_source);
        setDocCount(tvFromDoc, folderEntity.docNum);
        //控制info line 是否显示
        LinearLayout initLineInfo = folderLayout.findViewById(R.id.info_layout);
        // Runs after the time and count are set and checks the same two raw strings, so the info
        // line disappears only when both are empty.
        setInfoLayoutVisibility(initLineInfo, folderEntity.updateTime, folderEntity.docNum);
        //文件夹的点击事件
        folderLayout.setOnClickListener(view -> handleFolderClick(isEdit, folderEntity, folderLayout, view));
        //红点设置
        WKImageView imgIv = folderLayout.findViewById(R.id.iv_folder_dot);
        // The red dot is set last and depends on login state and static flags as well as the
        // entity.
        updateRedPoint(imgIv, folderEntity);
    }

    public final void handleFolderClick(boolean isEdit, FolderEntity entry, ConstraintLayout dataLibBottomLayout, View view) {
        // Taps that come too quickly after a previous one are dropped. In edit mode nothing
        // happens, and every call in this file passes false.
        if (ClickUtils3.isQuickDoubleTap()) return;
        if (!isEdit) {
            // 非编辑状态，跳转至文件夹内容列表
            WkDataLibFolderListFragment.isLaunchedFromFolderItemClickPosition = -1;
            openFolder(entry);
            // 清除红点
            WKImageView viewRedPointImg = dataLibBottomLayout.findViewById(R.id.iv_folder_dot);
            // The red dot is cleared only after openFolder returns, including when openFolder only
            // started a login.
            clearRedPoint(viewRedPointImg, entry);
        }
    }

    /**
     * 隐藏编辑模式下编辑icon
     *
     * @param cbView          checkBox
     * @param folderItemEntry 实体
     */
    public final void hideCheckBox(WKCheckBox cbView, FolderEntity folderItemEntry) {
        //暂时默认非编辑模式
        cbView.setVisibility(View.GONE);
    }

    /**
     * 设置doc数量，有些可能为空需要做处理
     *
     * @param textFromDoc textView
     * @param docNum      文章篇数
     */
    public final void setDocCount(WKTextView textFromDoc, String docNum) {
        // For example, "12" shows as "12篇"; null or "" hides the view and clears its text, so no
        // stale count stays.
        if (!TextUtils.isEmpty(docNum)) {
            textFromDoc.setVisibility(View.VISIBLE);
            textFromDoc.setText(docNum + "篇");
        } else {
            textFromDoc.setVisibility(View.GONE);
            textFromDoc.setText("");
        }
    }

    public final void setInfoLayoutVisibility(LinearLayout layoutInfo, String updateTime, String docNum) {
        // For example, docNum "3" with a null time keeps the line visible, while both empty hides
        // it.
        if (TextUtils.isEmpty(docNum) && TextUtils.isEmpty(updateTime)) {
            layoutInfo.setVisibility(View.GONE);
        } else {
            layoutInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置红点
     *
     * @param imgRedPoint 显示红点
     * @param folderEntity 文件夹实体
     */
    public final void updateRedPoint(WKImageView imgRedPoint, FolderEntity folderEntity) {
        if (imgRedPoint == null) {
            return;
        }
        // When the user is logged out or the entity is null, the dot is hidden whatever the flags
        // say.
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (!isLogin || folderEntity == null) {
            imgRedPoint.setVisibility(View.GONE);
            return;
        }
        //过滤更新的逻辑
        if (TextUtils.equals(folderEntity.folderName, "我的收藏")) {
            // Four folder names take their dot from static flags on WkDataLibTabFragment and
            // ignore the entity's redPoint; every other name shows a dot only when redPoint equals
            // "1".
            imgRedPoint.setVisibility(WkDataLibTabFragment.isDataLibDocCollected ? VISIBLE : GONE);
        } else if (TextUtils.equals(folderEntity.folderName, "我的下载")) {
            imgRedPoint.setVisibility(WkDataLibTabFragment.isDataLibDocDownloaded ? VISIBLE : GONE);
        } else if (TextUtils.equals(folderEntity.folderName, "最近浏览")) {
            imgRedPoint.setVisibility(WkDataLibTabFragment.isDataLibDocBrowsed ? VISIBLE : GONE);
        } else if (TextUtils.equals(folderEntity.folderName, "最近编辑")) {
            imgRedPoint.setVisibility(WkDataLibTabFragment.isDataLibEditDocUpdated ? VISIBLE : GONE);
        } else {
            boolean isRedPoint = TextUtils.equals(folderEntity.redPoint, "1");
            imgRedPoint.setVisibility(isRedPoint ? VISIBLE : GONE);
        }
    }

    /**
     * 点击文件夹后，清红点
     *
     * @param imgRedPoint 显示红点view
     */
    public final void clearRedPoint(WKImageView imgRedPoint, FolderEntity folderEntity) {
        if (imgRedPoint == null) {
            return;
        }
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        if (!isLogin || folderEntity == null) {
            imgRedPoint.setVisibility(View.GONE);
            return;
        }
        // The dot is hidden first on every logged-in path, and then the matching flag and stored
        // preference are reset so later updateRedPoint calls keep it hidden.
        imgRedPoint.setVisibility(View.GONE);
        //过滤清红点的逻辑
        if (TextUtils.equals(folderEntity.folderName, "我的收藏")
                && WkDataLibTabFragment.isDataLibDocCollected) {
            WkDataLibTabFragment.isDataLibDocCollected = false;
            PrefsStore.getInstance().commitBoolean("key_data_lib_doc_collected", false);
        } else if (TextUtils.equals(folderEntity.folderName, "我的下载")) {
            WkDataLibTabFragment.isDataLibDocDownloaded = false;
            PrefsStore.getInstance().commitBoolean("key_data_lib_doc_downloaded", false);
        } else if (TextUtils.equals(folderEntity.folderName, "最近浏览")) {
            // Browse and edit also set the entity's redPoint to "0", save the preference, and send
            // event 240 with the folder name so other listeners can drop their dot.
            folderEntity.redPoint = "0";
            WkDataLibTabFragment.isDataLibDocBrowsed = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_doc_browsed", false);
            EventDispatcher.getInstance().sendEvent(new Event(240, "最近浏览"));
        } else if (TextUtils.equals(folderEntity.folderName, "最近编辑")) {
            folderEntity.redPoint = "0";
            WkDataLibTabFragment.isDataLibEditDocUpdated = false;
            PrefsStore.getInstance().saveBoolean("key_data_lib_edit_doc_updated", false);
            EventDispatcher.getInstance().sendEvent(new Event(240, "最近编辑"));
        } else {
            // Any other folder only has its entity's redPoint set to "0"; no flag, preference or
            // event is touched.
            folderEntity.redPoint = "0";
        }
    }

    public void setTime(WKTextView viewTime, String time) {
        // Uses the formatted result to choose visibility, so a non-empty time that formats to an
        // empty string still hides the view.
        String formatTime = null;
        if (!TextUtils.isEmpty(time)) {
            formatTime = TimeUtils.formatDotDateTime(time);
        }
        if (!TextUtils.isEmpty(formatTime)) {
            viewTime.setVisibility(View.VISIBLE);
            viewTime.setText(TimeUtils.formatDotDateTime(time));
        } else {
            viewTime.setVisibility(View.GONE);
            viewTime.setText("");
        }
    }

    public void setTitle(WKTextView viewTitle, String title) {
        viewTitle.setText(title);
    }

    /**
     * 打开文件夹
     *
     * @param folderEntity 文件夹实体类
     */
    public final void openFolder(FolderEntity folderEntity) {
        // Matches the folder name against string resources, not against the literals set in
        // updateData, and each matched branch sends its own tracking code.
        if (folderEntity == null) {
            return;
        }
        if (TextUtils.equals(folderEntity.folderName, getContext().getString(R.string.folder_my_collection))) {
            ServiceRegistry.getInstance().getActionHandler().openMyCollection(getContext());
            BdStatisticsService.getInstance().trackAction("7116");
        } else if (TextUtils.equals(folderEntity.folderName, getContext().getString(R.string.folder_my_backup))) {
            // The top activity is looked up before the login check but is used only by the router
            // call.
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // Only a docNum of exactly "0" counts as empty and leads to the VIP check; null or
                // any other value opens the route, and each outcome is tracked with its own type
                // value.
                if (folderEntity.docNum != null && folderEntity.docNum.equals("0")) {
                    VipDialogHelper.getInstance().checkVip();
                    BdStatisticsService.getInstance().sendEvent("7180", "act_id", "7180", "type", "EmptyFolder");
                } else {
                    ServiceRegistry.getInstance().getShelfManager().handleRouterUrl(topActivity, "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传");
                    BdStatisticsService.getInstance().sendEvent("7180", "act_id", "7180", "type", "nonEmptyFolder");
                }
            } else {
                // Casts the context to Activity and starts login with request code 120; the view
                // must be hosted directly in an Activity for this cast to work.
                ServiceRegistry.getInstance().getShelfManager().loginForResult((Activity) getContext(), 120);
                BdStatisticsService.getInstance().sendEvent("7180", "act_id", "7180", "type", "NotLoggedIn");
            }
        } else if (TextUtils.equals(folderEntity.folderName, getContext().getString(R.string.folder_my_notes))) {
            ServiceRegistry.getInstance().getActionHandler().openMyNotes(getContext());
            BdStatisticsService.getInstance().trackAction("7505");
        } else if (TextUtils.equals(folderEntity.folderName, getContext().getString(R.string.folder_browse_history))) {
            // Browse history and recent edits open the same folder page with type 6 and 7, passing
            // the entity's name and id.
            ServiceRegistry.getInstance().getActionHandler().openFolderPage(getContext(), 6,
                    folderEntity.folderName, folderEntity.folderId, "");
            BdStatisticsService.getInstance().trackAction("7882");
        } else if (TextUtils.equals(folderEntity.folderName, getContext().getString(R.string.folder_edit_docs))) {
            ServiceRegistry.getInstance().getActionHandler().openFolderPage(getContext(), 7,
                    folderEntity.folderName, folderEntity.folderId, "");
            BdStatisticsService.getInstance().trackAction("7883");
        } else {
            // Any other folder needs login, and a logged-out tap starts login and returns without
            // tracking.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getActionHandler().openFolder(getContext(),
                        folderEntity.folderName, folderEntity.folderId);
                BdStatisticsService.getInstance().trackAction("7119");
            } else {
                //登录
                ServiceRegistry.getInstance().getShelfManager().login((Activity) getContext());
                return;
            }
        }
    }

    /**
     * Both lifecycle overrides only delegate to FrameLayout; nothing is registered or released
     * here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
