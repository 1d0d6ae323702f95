/*
 * Inflates the batch-download panel and fills it once, at construction, from DocumentSetManager
 * counts and the ticket count in WKConfig. It sets the total, title, subtitle, a tip line and the
 * confirm button's look and text. A tap on confirm recomputes the counts and takes one of three
 * paths. If all selected books are downloaded, it hides the panel and opens the local entrance. If
 * a download can start, it shows loading and starts the batch with a new BatchDownloadListener
 * bound to this view. Otherwise it opens the recharge page and hides the panel. Texts are not
 * refreshed after construction.
 */
package com.baidu.chengpian.bdreader.documentset.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import services.ServiceLocator;

public class ReaderDocumentSetDownloadView extends FrameLayout implements View.OnClickListener {

    public WKTextView insufficientPrivilegeView;
    public WKTextView docTotalCountView;
    public WKTextView titleView;
    public WKTextView subtitleView;
    public WKTextView confirmButton;
    public ImageView freeTipsImage;
    public WKTextView freeDocTipsView;
    /**
     * Set in initViews; used for resource lookups and passed to the services and listeners started
     * from onClick.
     */
    public Context context;

    /**
     * Written by BatchDownloadListener and read in its onComplete; null until a failure message
     * arrives, and nothing in this class clears it.
     */
    public String errorMessage;

    public ReaderDocumentSetDownloadView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReaderDocumentSetDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderDocumentSetDownloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Package-private accessors used by BatchDownloadListener and DownloadFailureToast.
     */
    String getErrorMessage() {
        return errorMessage;
    }

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    Context getHostContext() {
        return context;
    }

    /**
     * Every constructor calls this after super; the context is stored first because each later
     * step reads it.
     */
    private void initViews(@NonNull Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.bdreader_document_set_batch_download_view, this);

        docTotalCountView = (WKTextView)findViewById(R.id.tv_doc_total_count);
        titleView = (WKTextView)findViewById(R.id.tv_title);
        subtitleView = (WKTextView)findViewById(R.id.tv_subtitle);
        insufficientPrivilegeView = (WKTextView)findViewById(R.id.tv_insufficient_privilege);
        freeTipsImage = (ImageView)findViewById(R.id.iv_free_tips);
        freeDocTipsView = (WKTextView)findViewById(R.id.tv_free_doc_tips);
        confirmButton = (WKTextView)findViewById(R.id.tv_batch_download_confirm);
        // This view is its own click listener; onClick filters by the confirm button's ID.
        confirmButton.setOnClickListener(this);

        //设置文档总数
        int selectedBookSize = DocumentSetManager.getInstance().getSelectedBookSize();
        docTotalCountView.setText(this.context.getResources().getString(R.string.document_set_batch_download_doc_total_count, selectedBookSize));

        //设置标题
        titleView.setText(this.context.getResources().getString(R.string.document_set_batch_download_title, selectedBookSize));

        //设置副标题
        int needUseDownloadTicketSize = DocumentSetManager.getInstance().getNeedUseDownloadTicketSize();
        // The ticket balance is read once here; onClick and canStartBatchDownloadingBooks read
        // WKConfig again, so the subtitle may lag behind them.
        int userTicketNum = WKConfig.getInstance().downloadTicketCount;
        subtitleView.setText(this.context.getResources().getString(R.string.document_set_batch_download_sub_title, needUseDownloadTicketSize, userTicketNum));

        //设置提示信息
        int downloadedBookSize = DocumentSetManager.getInstance().getDownloadedBookSize();
        int freeBookSize = DocumentSetManager.getInstance().getFreeBookSize();
        String tempTips = "";
        // Tip priority: all downloaded, then both downloaded and free, then downloaded only, then
        // free only. For example, 2 downloaded and 0 free gives the downloaded tip with 2, and 0
        // and 0 leaves the tip empty.
        if(isAllSelectedBooksDownloaded()){
            tempTips = this.context.getResources().getString(R.string.document_set_batch_download_all_doc_downloaded_tips);
        }else {
            if(downloadedBookSize > 0 && freeBookSize > 0){
                tempTips = this.context.getResources().getString(R.string.document_set_batch_download_no_ticket_doc_tips, downloadedBookSize, freeBookSize);
            }else if(downloadedBookSize > 0){
                tempTips = this.context.getResources().getString(R.string.document_set_batch_download_downloaded_doc_tips, downloadedBookSize);
            }else if(freeBookSize > 0){
                tempTips = this.context.getResources().getString(R.string.document_set_batch_download_free_doc_tips, freeBookSize);
            }
        }

        // An empty tip hides both the icon and the text instead of showing a blank line.
        if(!TextUtils.isEmpty(tempTips)){
            freeTipsImage.setVisibility(View.VISIBLE);
            freeDocTipsView.setVisibility(View.VISIBLE);
            freeDocTipsView.setText(tempTips);
        }else{
            freeTipsImage.setVisibility(View.GONE);
            freeDocTipsView.setVisibility(View.GONE);
        }

        //设置按钮
        if(isAllSelectedBooksDownloaded()){//已选书籍全部已经下载
            // A failure in resource lookup or drawable creation is printed and swallowed, so the
            // button may be left only partly restyled.
            try{
                insufficientPrivilegeView.setVisibility(View.GONE);
                android.graphics.drawable.GradientDrawable d = ActivityUtils.createRoundRectDrawable(this.context.getResources().getColor(R.color.color_03B668), DensityUtils2.dp2px(8.0f));
                confirmButton.setBackgroundDrawable(d);
                confirmButton.setTextColor(this.context.getResources().getColor(R.color.white));
                confirmButton.setText(this.context.getResources().getString(R.string.document_set_batch_download_confirm_btn_text3));
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            // Equal counts are enough: needing 3 tickets with 3 available shows the normal button
            // and hides the insufficient notice.
            if(needUseDownloadTicketSize <= WKConfig.getInstance().downloadTicketCount){//有足够的下载券
                insufficientPrivilegeView.setVisibility(View.GONE);
                confirmButton.setText(this.context.getResources().getString(R.string.document_set_batch_download_confirm_btn_text));
            }else{//无足够的下载券
                insufficientPrivilegeView.setVisibility(View.VISIBLE);
                confirmButton.setText(this.context.getResources().getString(R.string.document_set_batch_download_confirm_btn_text2));
            }
        }
    }

    /**
     * 已选书籍是否已经全部下载
     */
    private boolean isAllSelectedBooksDownloaded(){
        int downloadedBookSize = DocumentSetManager.getInstance().getDownloadedBookSize();
        int selectedBookSize = DocumentSetManager.getInstance().getSelectedBookSize();

        // Requires at least one selection, so 0 selected and 0 downloaded returns false; 5 of 5
        // returns true.
        if(selectedBookSize > 0 && downloadedBookSize == selectedBookSize){
            return true;
        }

        return false;
    }

    /**
     * 是否可以开始批量下载以及可以继续下载
     */
    private boolean canStartBatchDownloadingBooks(){
        int needUseDownloadTicketSize = DocumentSetManager.getInstance().getNeedUseDownloadTicketSize();
        int downloadedBookSize = DocumentSetManager.getInstance().getDownloadedBookSize();
        int selectedBookSize = DocumentSetManager.getInstance().getSelectedBookSize();
        boolean ret = false;

        // All three must hold. With 5 selected, 2 downloaded, 3 tickets needed and 2 owned, the
        // result is false and onClick goes to the recharge page.
        if(selectedBookSize > 0 && downloadedBookSize < selectedBookSize && needUseDownloadTicketSize <= WKConfig.getInstance().downloadTicketCount){
            ret = true;
        }

        return ret;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_batch_download_confirm){
            // Checked before any branch, so with no network nothing is hidden, started or opened;
            // only a toast is shown.
            if(!NetworkUtils.isNetworkAvailable()){
                WenkuToast.showLong("当前无网络，请联网后尝试");
                return;
            }

            // Recomputed at tap time, so the chosen path follows current counts even if the button
            // label was set from older ones.
            if(isAllSelectedBooksDownloaded()){//已选书籍全部已经下载
                DocumentSetManager.getInstance().hideBatchDownloadInfoView();
                ServiceLocator.getInstance().getLocalEntranceService().openLocalEntrance(context, "from_type_download_finish");
            }else{
                if(canStartBatchDownloadingBooks()){//可以批量下载书籍
                    //显示loading view
                    DocumentSetManager.getInstance().showBatchDownloadLoading(context);

                    //开始批量下载书籍
                    DocumentSetManager.getInstance().startBatchDownloadingBooks(context, new BatchDownloadListener(ReaderDocumentSetDownloadView.this));
                }else{//不能继续下载则进入充值页
                    //进入充值页
                    String translateId = "reader_document_set_batch_download";
                    // Gives "reader_document_set_batch_download_click".
                    String payPoint = translateId + "_" + "click";
                    ServiceLocator.getInstance().getPayService().openRechargePage(context, translateId, payPoint);

                    //隐藏批量下载UI
                    DocumentSetManager.getInstance().hideBatchDownloadInfoView();
                }
            }
        }
    }
}
