/*
 * Shows the placeholder for an empty folder detail page: an image, a message and one action button
 * whose text and click behavior depend on the current view type. Callers set the page type and the
 * upload listener, then call setViewType, which stores the type and calls refreshView to rewrite
 * the texts and, for two of the types, send a statistics event tagged with the page type. A button
 * click reaches handleButtonClick, which branches on the same view type to start login, open
 * search or an online page, or call the upload listener.
 */
package com.baidu.datalib.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;

import app.account.ServiceRegistry;

import folder.detail.ui.EmptyButtonClickListener;

import app.h5.H5Navigator;

import stats2.ProtocolManager;

public class FolderDetailEmptyView extends FrameLayout {
    public WKTextView emptyTextView;
    public WKTextView emptyButtonView;
    public WKImageView emptyImageView;
    /**
     * Holds one of the TYPE_ constants below and starts at TYPE_EMPTY, so until setViewType is
     * called a click is handled as the empty-folder case.
     */
    public int viewType = 0;
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_UPLOAD = 2;
    public static final int TYPE_NOTE = 3;
    public static final int TYPE_PACK = 4;
    /**
     * Used only to label the statistics events and in the search condition of handleButtonClick.
     * Left at 0, it takes the branch that lets a logged-out user search when local collect is
     * enabled.
     */
    public int pageType;
    public UploadFileBtnClickListener uploadFileBtnClickListener;

    public FolderDetailEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FolderDetailEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FolderDetailEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FolderDetailEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // Forwards a click on the empty button to the given view
    public static void dispatchEmptyButtonClick(FolderDetailEmptyView view, View clickedView) {
        view.handleButtonClick(clickedView);
    }

    /**
     * A value outside the five types leaves the texts and image unchanged. Only TYPE_NOTE sets the
     * image, so after switching from TYPE_NOTE to another type the note image stays.
     */
    public final void refreshView() {
        if (viewType == TYPE_EMPTY) {
            emptyTextView.setText("添加你的第一个文档");
            emptyButtonView.setText("去搜索");
            // Sends event 7133 labelled with the page type string, so pageType must already be set
            // when this runs.
            reportNoteEntry(pageType);
        } else if (viewType == TYPE_LOGIN) {
            emptyTextView.setText("点击登录，同步你的跨端记录");
            emptyButtonView.setText("立即登录");
            // Sends event 7036 each time the view is refreshed in login mode, whether or not the
            // button is ever clicked.
            reportUploadEntry(pageType);
        } else if (viewType == TYPE_UPLOAD) {
            emptyTextView.setText("上传你的第一个文档");
            emptyButtonView.setText("去上传");
        } else if (viewType == TYPE_NOTE) {
            emptyTextView.setText("摘录文档内容，添加笔记");
            emptyButtonView.setText("去搜索");
            emptyImageView.setImageResource(R.drawable.ic_note_empty_style);
        } else if (viewType == TYPE_PACK) {
            emptyTextView.setText("添加你的第一个资料包");
            emptyButtonView.setText("去搜索");
        }
    }

    /**
     * Runs from every constructor. Inflating with this view as root attaches the layout's children
     * directly to it, which is why the findViewById calls below can find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_folder_detail_empty, this);
        emptyTextView = findViewById(R.id.empty_text);
        emptyButtonView = findViewById(R.id.empty_button);
        emptyImageView = findViewById(R.id.ic_empty);
        emptyButtonView.setOnClickListener(new EmptyButtonClickListener(this));
    }

    // 响应按钮点击事件
    public final void handleButtonClick(View v) {
        // The context is cast to Activity for login, so this view must live in an Activity. When
        // the user is already logged in, a login-type click does nothing and sends no event.
        if (getContext() != null && (viewType == TYPE_LOGIN)) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) getContext(), 5);
                reportLoginEntry(pageType);
            }
        } else if (getContext() != null && (viewType == TYPE_EMPTY)) {
            // Search opens for a logged-in user, or for a logged-out one only when pageType is 0
            // and local collect is enabled. For example, logged out with pageType 1 opens nothing.
            // Event 7134 is still sent in every case.
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()
                    || (pageType == 0 && !ProtocolManager.getInstance().getLoginProvider().isLogin() && WKConfig
                    .getInstance().isLocalCollect())) {
                H5Navigator.startSearchWithHint(getContext(), "师德师风心得体会", 1);
            }
            reportPackEntry(pageType);
        } else if (getContext() != null && (viewType == TYPE_UPLOAD)) {
            // There is no null check, so setUploadFileBtnClickListener must be called before the
            // button is clicked in upload mode.
            uploadFileBtnClickListener.onUploadClick();
            BdStatisticsService.getInstance().sendEvent("7185", "act_id", "7185", "type",
                    WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
        } else if (getContext() != null && (viewType == TYPE_NOTE)) {
            // The note and pack types open the same online page and send no event.
            H5Navigator.startOnlinePageWithType(getContext(), false, 1);
        } else if (getContext() != null && (viewType == TYPE_PACK)) {
            H5Navigator.startOnlinePageWithType(getContext(), false, 1);
        }
    }

    public final void reportLoginEntry(int pageType) {
        BdStatisticsService.getInstance().sendEvent("7037", "act_id", "7037", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportUploadEntry(int pageType) {
        BdStatisticsService.getInstance().sendEvent("7036", "act_id", "7036", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportPackEntry(int pageType) {
        BdStatisticsService.getInstance().sendEvent("7134", "act_id", "7134", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportNoteEntry(int pageType) {
        BdStatisticsService.getInstance().sendEvent("7133", "act_id", "7133", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public void setUploadFileBtnClickListener(UploadFileBtnClickListener uploadFileBtnClickListener) {
        this.uploadFileBtnClickListener = uploadFileBtnClickListener;
    }

    /**
     * A later setViewType replaces this text with the default text for its type.
     */
    public void setEmptyText(String text) {
        emptyTextView.setText(text);
    }

    /**
     * Call setPageType first, because refreshView reads pageType when it sends its events.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        refreshView();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public interface UploadFileBtnClickListener {
        void onUploadClick();
    }
}
