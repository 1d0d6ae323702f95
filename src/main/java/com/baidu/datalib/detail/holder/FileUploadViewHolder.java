/*
 * Binds one row of an uploaded file in a folder detail list and handles its taps. setData stores
 * the entity, listeners and page type. bindViewData then picks one of four layouts from the
 * entity's doc and main status strings, and bindDocFlag draws the flag and may show a one-time tip
 * popup. A flag tap goes through the click listener, and for marking also the animation callback,
 * to requestMarkChange, whose reply callback calls showMarkResult. Retry finds the local file in
 * the upload service's pending list, checks it with the server and hands it back to that service.
 */
package com.baidu.datalib.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.sso.service.LocalNeedUploadItem;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.detail.protocol.IFolderDetailItemEditorListener;
import com.baidu.datalib.detail.protocol.IFolderDetailUploadItemListener;
import com.baidu.datalib.detail.view.ColorfulProgressbar;
import com.baidu.datalib.list.entity.DocItemEntity;

import app.account.ServiceRegistry;
import app.doc.holders.FileClickListener;
import app.doc.holders.FileLoadTask;
import api.docs.MarkDocRequest;
import app.httpclient.HttpClientManager2;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.encrypt.MD5;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import datalib.widget.FileMarkTipPopup;
import stats2.ProtocolManager;

import java.io.File;
import java.io.IOException;

/**
 * 上传文件的item样式
 * 如上传中样式、上传完成，转码中样式、转码失败样式
 */
public class FileUploadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Views are looked up once in the constructor; each layout method below sets the visibility of
     * the whole set.
     */
    public WKImageView picIcon;
    public WKImageView picBg;
    public WKTextView titleText;
    public WKTextView timeText;
    public ProgressBar progressBar; // 上传中进度条。
    public ColorfulProgressbar colorfulProgressBar; // 彩色进度条
    public WKTextView transcodingTip; // 转码中的提示
    public WKTextView tipText;
    public WKTextView tipDelete;
    public WKImageView failRetry;
    public WKCheckBox checkBox;
    /**
     * The flag's selected state, not the entity, tells the flag click listener whether the next
     * tap marks or unmarks.
     */
    public WKImageView docFlag;

    /**
     * Row state is replaced on every setData call; the click handlers, layouts and retry all read
     * docItem, so it must be set first.
     */
    public DocItemEntity docItem;
    public IFolderDetailItemEditorListener editorListener;
    public IFolderDetailUploadItemListener uploadListener;
    /**
     * Passed to the stats methods; the click and exposure reports send an event only for values 0
     * to 3.
     */
    public int pageType;

    /**
     * Only the checkbox, delete tip and retry icon use this holder as listener; the row and the
     * flag get their own listeners during binding.
     */
    public FileUploadViewHolder(View itemView) {
        super(itemView);
        picBg = itemView.findViewById(R.id.file_upload_pic_bg);
        picIcon = itemView.findViewById(R.id.file_upload_pic_icon);
        titleText = itemView.findViewById(R.id.file_upload_title);
        timeText = itemView.findViewById(R.id.file_upload_time);
        progressBar = itemView.findViewById(R.id.file_upload_progress);
        colorfulProgressBar = itemView.findViewById(R.id.file_upload_colorful_progressbar);
        transcodingTip = itemView.findViewById(R.id.file_upload_transcoding_tip);
        tipText = itemView.findViewById(R.id.file_upload_tip_text);
        tipDelete = itemView.findViewById(R.id.file_upload_tip_delete);
        checkBox = itemView.findViewById(R.id.file_upload_checkbox);
        failRetry = itemView.findViewById(R.id.file_upload_fail_retry);
        docFlag=itemView.findViewById(R.id.file_doc_flag);

        checkBox.setOnClickListener(this);
        tipDelete.setOnClickListener(this);
        failRetry.setOnClickListener(this);
    }

    /**
     * Must run before any tap is handled, because the handlers read the fields set here. Checkbox
     * and flag are restored from the entity after the layout is chosen, so a recycled row shows
     * this item's state rather than the previous one's. Each call sends one exposure stat.
     */
    public void setData(int pageType,
                        DocItemEntity docItem,
                        IFolderDetailItemEditorListener editorListener,
                        IFolderDetailUploadItemListener listener) {

        this.pageType = pageType;
        this.docItem = docItem;
        this.editorListener = editorListener;
        this.uploadListener = listener;

        bindViewData();
        checkBox.setChecked(docItem.isChecked);
        bindDocFlag(docItem.mIsMarked);
        // A fresh listener is made on each bind so it carries this item and page type.
        itemView.setOnClickListener(new FileClickListener(this,docItem,pageType));


        reportExposureStat(pageType);
    }

    /**
     * 转码失败
     */
    public void setTransCodingFail() {
        timeText.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        docFlag.setVisibility(View.GONE);


        colorfulProgressBar.setVisibility(View.GONE);
        transcodingTip.setVisibility(View.GONE);

        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
        // Same text as the upload-fail layout, but with no progress bar, delete tip or retry icon,
        // so a transcoding failure offers no action on the row.
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("上传失败");
        tipDelete.setVisibility(View.GONE);
        failRetry.setVisibility(View.GONE);
    }

    /**
     * 上传成功、转码成功
     */
    public void setUpUploadAndTranscodeSuccess() {
        // This is the only layout that shows time, checkbox and flag, so selecting and marking are
        // reachable only for fully processed documents.
        timeText.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.VISIBLE);
        docFlag.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        colorfulProgressBar.setVisibility(View.GONE);
        transcodingTip.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        tipDelete.setVisibility(View.GONE);
        failRetry.setVisibility(View.GONE);
        // Reads docItem, so this layout needs setData to have run.
        setTime(docItem.time);
    }

    /**
     * 上传失败
     */
    public void setUpUploadFail() {
        timeText.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        docFlag.setVisibility(View.GONE);
        colorfulProgressBar.setVisibility(View.GONE);
        transcodingTip.setVisibility(View.GONE);

        // Fail and uploading each set their own progress drawable, so switching between the two
        // layouts restores the right look.
        progressBar.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.file_upload_fail_progress));
        progressBar.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipDelete.setVisibility(View.VISIBLE);
        failRetry.setVisibility(View.VISIBLE);
        tipText.setText("上传失败");
        progressBar.setProgress(0);
    }

    /**
     * 上传成功、转码中
     */
    public void setUpUploadSuccessAndTranscoding() {
        timeText.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        docFlag.setVisibility(View.GONE);
        tipDelete.setVisibility(View.GONE);
        failRetry.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);

        colorfulProgressBar.setVisibility(View.VISIBLE);
        // The colorful bar is filled to 100 and animated rather than driven by a real progress
        // value.
        colorfulProgressBar.setAnimation(true);
        colorfulProgressBar.setProgress(100L);
        colorfulProgressBar.startAnimation();

        transcodingTip.setVisibility(View.VISIBLE);
    }

    /**
     * 上传中
     */
    public void setUpUploading() {
        timeText.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        docFlag.setVisibility(View.GONE);
        tipDelete.setVisibility(View.GONE);
        failRetry.setVisibility(View.GONE);

        colorfulProgressBar.setVisibility(View.GONE);
        transcodingTip.setVisibility(View.GONE);

        progressBar.setProgressDrawable(itemView.getResources().getDrawable(R.drawable.file_upload_progress));
        progressBar.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("上传中…");
    }

    /**
     * An empty or null time clears the text, so a recycled row keeps no earlier date; otherwise
     * TimeUtils formats it.
     */
    private void setTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            timeText.setText(TimeUtils.formatDotDateTime(timeStr));
        } else {
            timeText.setText("");
        }
    }

    public void updateProgressBarProgress(int progress) {

    }

    /**
     * Dispatches by view id: the checkbox toggles selection and sends the page-type stat, delete
     * hands the entity to the upload listener, and retry restarts the upload check.
     */
    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == R.id.file_upload_checkbox) {
            toggleChecked(docItem);
            reportPageTypeStat(pageType);
        } else if (clickId == R.id.file_upload_tip_delete) {
            uploadListener.deleteCurrentItem(docItem);
        } else if (clickId == R.id.file_upload_fail_retry) {
            retryUploadLocalFile();
        }
    }

    /**
     * 给文档标记
     */
    private void requestMarkChange(boolean isMarked){
        // Without an entity there is no doc id to send, so neither the stat nor the request goes
        // out.
        if (docItem==null){
            return;
        }
        //标记和反标记都需要埋点！
        reportMarkStat(isMarked);

        //网络请求标记
        MarkDocRequest request = new MarkDocRequest(docItem.docId,isMarked);
        // The flag icon is not changed here; the reply callback redraws it through showMarkResult,
        // in the requested state on success and the opposite state otherwise.
        HttpClientManager2.getInstance().getWithParams(
                request.getUrl(), request.getParams(),
                new FileUploadViewHolder$MarkRequestCallback(this, isMarked));
    }

    private void bindDocFlag(boolean isMarked){
        if (isMarked){//文档已被标记，显示已标记图标
            docFlag.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected);
            docFlag.setSelected(true);
        }else {//文档未被标记
            docFlag.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
            docFlag.setSelected(false);
        }

        //点击标记或添加反标记
        docFlag.setOnClickListener(new FileUploadViewHolder$DocFlagClickListener(this));

        //气泡
        FileMarkTipPopup popup =new FileMarkTipPopup(itemView.getContext());
        // The tip shows at most once: the stored flag is saved as true before the popup appears,
        // and the shared click id is cleared so a later bind of the same document skips it.
        boolean isGuideHasShown = PrefsStore.getInstance().getBoolean("key_file_mark_tip_guide_show", false);
        // openDocument sets mItemClickId for a non-mind-map document, so the tip appears on that
        // document's row the next time it is bound.
        if (!TextUtils.isEmpty(WkDataLibFolderDetailActivity.mItemClickId)){
            if (WkDataLibFolderDetailActivity.mItemClickId.equals(docItem.docId)){
                //表明是本次点击的文档，那么显示气泡提醒
                WkDataLibFolderDetailActivity.mItemClickId = "";
                if (isGuideHasShown!=true){
                    //显示气泡
                    reportGuideShownStat();
                    PrefsStore.getInstance().saveBoolean("key_file_mark_tip_guide_show", true);
                    // The popup sits 147dp left and 17dp up from the flag, converted to pixels; a
                    // FileLoadTask built with this holder and popup is posted to run after 3000
                    // ms.
                    popup.showAsDropDown(docFlag,-DeviceUtils2.dpToPxGlobal(147F),
                                    -DeviceUtils2.dpToPxGlobal(17F));

                    //3秒后关闭
                    docFlag.postDelayed(new FileLoadTask(this,popup),3000);


                }
            }
        }
    }

    /**
     * Static entry points let the separate listener and callback classes reach this holder's
     * private members and methods.
     */
    public static void showMarkResultFor(FileUploadViewHolder viewHolder,boolean isMarked,String msg){
        viewHolder.showMarkResult(isMarked,msg);
    }

    /**
     * Toasts any non-empty message, then draws the flag; the selected state set here is what the
     * flag click listener reads on the next tap.
     */
    private void showMarkResult(boolean isMarked,String msg){
        if (!TextUtils.isEmpty(msg)){
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),msg);
        }
        if (isMarked){
            //绘制标记UI
            docFlag.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected);
            docFlag.setSelected(true);
        }else {
            //绘制取消标记UI
            docFlag.setSelected(false);
            docFlag.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        }
    }

    public static IFolderDetailItemEditorListener getEditorListener(FileUploadViewHolder viewHolder){
        return viewHolder.editorListener;
    }

    public static WKImageView getDocFlagView(FileUploadViewHolder viewHolder){
        return viewHolder.docFlag;
    }

    public static void applyMarkChange(FileUploadViewHolder viewHolder,boolean isMarked){
        viewHolder.requestMarkChange(isMarked);
    }
    //关闭气泡
    public static void safeDismiss(FileUploadViewHolder viewHolder,FileMarkTipPopup popup){
        viewHolder.dismissDialogSafely(popup);
    }

    public static void dispatchItemClick(FileUploadViewHolder viewHolder, DocItemEntity entity, int pageType, View view){
        viewHolder.handleItemClick(entity,pageType,view);
    }


    /**
     * 根据已上传文件对应的主状态和文件状态，修改样式。
     */

    public final void bindViewData() {
        titleText.setText(docItem.title);
        if (!TextUtils.isEmpty(docItem.docType)) {
            picIcon.setVisibility(View.VISIBLE);
            picIcon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(docItem.docType));
            picBg.setImageResource(FileTypeUtils.getDatalibBgIconRes(docItem.docType));
        } else {
            picIcon.setVisibility(View.GONE);
        }
        try {
            // Statuses are compared as strings. Doc status 1 with main status 3 gives the success
            // layout, with -1 the transcode-fail layout, and with any other or empty main status
            // (for example "7") the transcoding layout. Doc status 2 depends on the network, 3
            // gives transcoding, and anything else, including empty, gives upload fail.
            if (!TextUtils.isEmpty(docItem.mDocStatus)) {
                if (docItem.mDocStatus.equals("1")) {
                    if (!TextUtils.isEmpty(docItem.mMainStatus)) {
                        if (docItem.mMainStatus.equals("3")) { // 上传成功 且转码成功
                            setUpUploadAndTranscodeSuccess();
                        } else if (docItem.mMainStatus.equals("-1")) { // 转码失败
                            setTransCodingFail();
                        } else {  // 转码中
                            setUpUploadSuccessAndTranscoding();
                        }
                    } else {
                        setUpUploadSuccessAndTranscoding();
                    }
                } else if (docItem.mDocStatus.equals("2")) {
                    resumeTranscodingState();
                } else if (docItem.mDocStatus.equals("3")) {
                    setUpUploadSuccessAndTranscoding();
                } else {
                    setUpUploadFail();
                }
            } else {
                setUpUploadFail();
            }
        } catch (Exception e) {
            // Exceptions are only logged, so the views keep whatever layout they last had.
            e.printStackTrace();
        }
    }

    //转码中；无网络时显示上传失败
    public final void resumeTranscodingState() {
        // The layout for doc status 2 depends on the network at bind time: offline it shows upload
        // fail with a long toast, online it shows transcoding.
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            setUpUploadFail();
        } else {
            setUpUploadSuccessAndTranscoding();
        }
    }

    /**
     * 文件选中执行逻辑
     *
     * @param pageType
     * @param docItem
     */
    private void handleItemClick(DocItemEntity docItem, int pageType, View view) {
        // A quick repeat tap or a not-viewable document stops before any stat is sent; past these
        // guards the click stat is sent even when the document is not processed yet.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (FileTypeUtils.showUnsupportedToast(docItem.isNotView)) {
            return;
        }
        WKConfig.getInstance().yTag = null;
        if (!TextUtils.isEmpty(docItem.mDocStatus) && docItem.mDocStatus.equals("1")) { // 上传成功
            if (!TextUtils.isEmpty(docItem.mMainStatus) && docItem.mMainStatus.equals("3")) { // 转码成功
                // Only a document with doc status 1 and main status 3 reacts: in edit mode the tap
                // toggles its selection, otherwise it is opened.
                if (editorListener.isEditing()) {
                    toggleChecked(docItem);
                } else {
                    openDocument(pageType,docItem);
                }
            }
        }
        reportClickStat(pageType);
    }

    //安全地关闭气泡
    private void dismissDialogSafely(FileMarkTipPopup popup) {
        // Dismisses only while the popup is showing and, for an Activity context, only while that
        // Activity is neither finishing nor destroyed; any exception is logged and swallowed.
        try {
            if (itemView.getContext() instanceof Activity) {
                Activity activity = (Activity) itemView.getContext();
                if (!activity.isFinishing() && !activity.isDestroyed() && popup!=null && popup.isShowing()) {
                    popup.dismiss();
                }
            }else {
                if (popup!=null && popup.isShowing()){
                    popup.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Offline, the entity's selection is not changed and only a toast is shown. Otherwise the new
     * state goes to the entity first and then to the checkbox, and only after that is the editor
     * listener told.
     */
    private void toggleChecked(DocItemEntity docItem) {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        if (docItem != null) {
            docItem.isChecked = !docItem.isChecked;
            checkBox.setChecked(docItem.isChecked);
            //选中了之后还需要报告结果给上层
            if (editorListener != null) {
                editorListener.notifySelectedDocEntitiesChange();
            }
        }
    }

    /**
     * 点击已转码的文档：记录点击的文档，或通过路由打开
     *
     * @param pageType
     * @param doc
     */
    private void openDocument(int pageType, DocItemEntity doc) {
        if (doc == null) {
            return;
        }
        // Before routing, activities of the classes supplied by the host provider are finished.
        ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getActivityClasses());

        // Mind maps, found by either type field, are routed by a URL carrying doc id and type.
        // Other documents only have their id stored in mItemClickId, which bindDocFlag reads to
        // show the tip.
        if (FileTypeUtils.isMindMap(doc.type) || FileTypeUtils.isMindMap(doc.docType)) {
            String shelfUrl = "bdchengpian://chengpian/operation?type=201&docId=" + doc.docId + "&docType=" + doc.docType + "&from=" + "datalib_folder";
            // The row's context is cast to Activity, so this route needs the holder to be inflated
            // with an Activity context.
            ServiceRegistry.getInstance().getShelfManager().route((Activity) itemView.getContext(), shelfUrl);
            return;
        }

        // 记录当前点击的文档
        WenkuBook book = new WenkuBook();
        book.mWkId = doc.docId;
        WkDataLibFolderDetailActivity.mItemClickId = (book.mWkId);
    }

    /**
     * Each page type from 0 to 3 maps to its own click event id; any other type sends nothing.
     */
    private void reportClickStat(int pageType) {
        if (pageType == 0) {
            BdStatisticsService.getInstance().sendEvent("7026", "act_id", "7026");
        } else if (pageType == 1) {
            BdStatisticsService.getInstance().sendEvent("7028", "act_id", "7028");
        } else if (pageType == 2) {
            BdStatisticsService.getInstance().sendEvent("7122", "act_id", "7122");
        } else if (pageType == 3) {
            BdStatisticsService.getInstance().sendEvent("7183", "act_id", "7183");

        }
    }

    /**
     * Same mapping as the click report but with the exposure event ids; sent once for each setData
     * call.
     */
    private void reportExposureStat(int pageType) {
        if (pageType == 0) {
            BdStatisticsService.getInstance().sendEvent("7025", "act_id", "7025");
        } else if (pageType == 1) {
            BdStatisticsService.getInstance().sendEvent("7027", "act_id", "7027");
        } else if (pageType == 2) {
            BdStatisticsService.getInstance().sendEvent("7121", "act_id", "7121");
        } else if (pageType == 3) {
            BdStatisticsService.getInstance().sendEvent("7182", "act_id", "7182");
        }
    }

    /**
     * 采样新埋点
     *
     * @param pageType
     */
    private void reportPageTypeStat(int pageType) {
        // Unlike the two reports above, this event is sent for every page type, with the type
        // turned into text by the activity.
        Object[] params = {
                "act_id", "7022",
                "type", WkDataLibFolderDetailActivity.getPageTypeStr(pageType)
        };
        BdStatisticsService.getInstance().sendEvent("7022", params);
    }

    /***
     * 新做标记的点击事件埋点
     * @param isMarked true：点击标记 ；false：点击反标记
     */
    private void reportMarkStat(boolean  isMarked) {
        // Runs for both directions before the request goes out, so the stat is recorded even if
        // the request later fails.
        String type=WkDataLibFolderDetailActivity.getPageTypeStr(pageType);
        if (isMarked){//点击标记，埋点7499
            BdStatisticsService.getInstance().sendEvent("7499", "act_id", "7499",
                    "type",type);

        }else {//点击反标记，埋点7500
            BdStatisticsService.getInstance().sendEvent("7500", "act_id", "7500",
                    "type",type);
        }
    }

    /***
     * 标记气泡展现
     */
    private void reportGuideShownStat(){
        BdStatisticsService.getInstance().sendEvent("7501", "act_id", "7501");

    }

    //上传前校验文件信息
    public void uploadFilePreviewFile(String fileName, String fileSize, String fileExt, String localFilePath) {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        // If hashing fails, the error is logged and md5 stays empty, and the check request is
        // still sent with it.
        String md5 = "";
        try {
            md5 = MD5.getFileMD5String(new File(localFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check runs asynchronously; its callback, given the local path, decides whether the
        // upload service starts.
        UploadBaseFileInfoAction action = new UploadBaseFileInfoAction(fileName, md5, fileSize, fileExt);
        HttpClientManager2.getInstance().getWithParams(action.getUploadUrl(),
                action.buildParams(),
                new FileUploadViewHolder$FileUploadRequestCallback(this,localFilePath));

    }

    /**
     * Finds the pending upload whose temp path equals the entity's local path; if several match,
     * the last one in the list wins. With no match, or an empty local path, only a not-found toast
     * is shown.
     */
    public final void retryUploadLocalFile() {
        LocalNeedUploadItem needUploadItem = null;
        for (LocalNeedUploadItem uploadPathItem : WKBosUploadService.mUploadPathList) {
            if (uploadPathItem != null && !TextUtils.isEmpty(uploadPathItem.mFileTmpPath) && !TextUtils.isEmpty(docItem.mLocalFilePath)) {
                if (docItem.mLocalFilePath.equals(uploadPathItem.mFileTmpPath)) {
                    needUploadItem = uploadPathItem;
                }
            }
        }
        if (needUploadItem != null) {
            uploadFilePreviewFile(needUploadItem.mFilename,
                    needUploadItem.mFileSize,
                    needUploadItem.mFileExt,
                    needUploadItem.mFileTmpPath);

        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "未找到本地文件");
        }
    }
}
