/*
 * Shows a list of files for one page type, lets the user pick one and hands the pick back through
 * an event before closing. startFileListActivity puts the pageType and folderId extras, and
 * getExtraData reads them. pageType must be set before initViews runs, because both the adapter
 * and the first load read it. FileListLoader receives this activity as its FileListView and pushes
 * results back through refreshData and setHasMoreData. Scrolling to the end repeats the same
 * type-based load. A tap on an item passes a size check, then returnSelectedFile sends a Bundle in
 * event 295 and finishes.
 */
package com.baidu.chengpian.importmodule.ai.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.template.adapter.FileListAdapter;
import com.baidu.chengpian.importmodule.ai.template.model.FileListItem.FileItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import java.util.List;

import component.toolkit.utils.toast.WenkuToast;
import app.filelist3.FileListLoader;
import app.filelist3.FileListView;
import app.util5.PrefsStore;

/**
 * Implements FileListView so the loader can call back with data and paging state; onEvent is kept
 * as a no-op.
 */
public class PPTTemplateFileListActivity extends BaseFragmentActivity implements FileListView, EventHandler {

    /**
     * These constants are the accepted values of the pageType extra, and each one selects a
     * different loader call in loadByPageType.
     */
    public static final String P_BUY = "p_buy";    //精品课件

    public static final String P_UPLOAD = "p_upload";  //已上传PPT

    public static final String P_DOWNLOAD = "p_download";  //下载的课件

    public static final String P_RECENT_EDIT = "p_recent_edit"; //最近编辑

    public static final String P_MY_UPLOAD = "p_my_upload"; //我的文库上传

    public static final String P_MY_COLLECT = "p_my_collect"; //我的收藏

    public static final String P_RECENT_BROWSE = "p_recent_browse"; //最近浏览

    public static final String P_SELF_DEFINE = "p_self_define"; //自定义level

    private WKImageView topTipCloseButton;

    private WKTextView topTipView;

    private RelativeLayout topTipContainer;

    private IRecyclerView recyclerView;

    private FileListAdapter adapter;

    private FileListLoader presenter;

    private String pageType;

    private View backButton;

    private String folderId;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // A missing extra leaves pageType null, which matches no branch in loadByPageType, so
        // nothing is loaded.
        pageType = intent.getStringExtra("pageType");
        folderId  = intent.getStringExtra("folderId");
    }

    /**
     * 获取 Layout 资源id
     * @return int
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ppt_template_file_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        topTipContainer = (RelativeLayout) findViewById(R.id.top_tip_container);
        topTipView = (WKTextView) findViewById(R.id.top_tip_view);
        topTipCloseButton = (WKImageView) findViewById(R.id.top_tip_close);
        topTipCloseButton.setOnClickListener(clickListener);
        // The tip shows only while the stored flag is false; the close handler sets it to true, so
        // the tip stays hidden on later launches too.
        if (!PrefsStore.getInstance().getBoolean("key_ppt_template_upload_file_restrictive_tip_close_clicked", false)) {
            topTipContainer.setVisibility(View.VISIBLE);
        }

        recyclerView = (IRecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, pageType);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off and load-more starts on; setHasMoreData later switches load-more
        // according to the loader's results.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);

        // Results from this loader come back asynchronously through refreshData and setHasMoreData
        // on this activity.
        presenter = new FileListLoader(this);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(clickListener);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        adapter.setOnItemClick(new FileItemClickListener(this));
        // The first load runs only after the adapter and listeners are attached, so the first
        // results have somewhere to go.
        loadByPageType();
    }

    private void loadByPageType() {
        // The constants are distinct strings, so at most one branch runs. For example,
        // "p_self_define" misses all seven else-if tests and reaches the separate
        // searchFiles(folderId) call.
        if (P_BUY.equals(pageType)) {
            //精品课件列表
            presenter.loadFiles();
        } else if (P_UPLOAD.equals(pageType)) {
            presenter.loadDocs();
        } else if (P_DOWNLOAD.equals(pageType)) {
            presenter.loadPage();
        } else if (P_RECENT_EDIT.equals(pageType)) {
            presenter.loadEditedDocs();
        } else if (P_MY_UPLOAD.equals(pageType)) {
            presenter.loadStarred();
        } else if (P_MY_COLLECT.equals(pageType)) {
            presenter.loadByType();
        } else if (P_RECENT_BROWSE.equals(pageType)) {
            presenter.loadBrowseHistory();
        }
        if (P_SELF_DEFINE.equals(pageType)){
            presenter.searchFiles(folderId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // 不处理任何事件
    }

    @Override
    public void refreshData(List<FileItem> dataList) {
        // Replaces the adapter's whole data set, then redraws every row instead of notifying a
        // changed range.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        // The null check keeps the call harmless if it arrives before initViews has assigned
        // recyclerView.
        if(recyclerView != null) {
            recyclerView.setLoadMoreEnabled(hasMore);
        }
    }

    /**
     * Static nested listeners hold an explicit activity reference instead of an implicit outer
     * one. This single instance serves both the back button and the tip close button and tells
     * them apart by view id.
     */
    private static class BackAndCloseClickListener implements View.OnClickListener {

        BackAndCloseClickListener(PPTTemplateFileListActivity activity) {
            this.activity = activity;
        }

        private final PPTTemplateFileListActivity activity;

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back_btn) {
                activity.finish();
            }else if (id == R.id.top_tip_close) {
                PrefsStore.getInstance().commitBoolean("key_ppt_template_upload_file_restrictive_tip_close_clicked", true);
                activity.topTipContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The field initializer runs when the activity is constructed, so the listener already exists
     * when initViews attaches it.
     */
    private View.OnClickListener clickListener = new BackAndCloseClickListener(this);

    private static class LoadMoreListener implements com.aspsine.irecyclerview.OnLoadMoreListener {

        private final PPTTemplateFileListActivity activity;

        LoadMoreListener(PPTTemplateFileListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoadMore() {
            // Rapid repeat triggers are dropped. Each accepted trigger calls the same
            // loadByPageType as the first load, so any paging progress must be kept inside the
            // loader.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            activity.loadByPageType();
        }
    }


    //返回选择的文档，且有100M的大小限制
    private static class FileItemClickListener implements FileListAdapter.OnFileItemClickListener {

        private final PPTTemplateFileListActivity activity;

        FileItemClickListener(PPTTemplateFileListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFileItemClick(FileItem item) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            //检测文件大小（文档不能大于100M）
            if (Long.parseLong(item.size) <= 100 * 1024 * 1024) {
                activity.returnSelectedFile(item);
            }else {
                WenkuToast.show("目前格式较为复杂，请上传其它小于50MB的.pptx格式文件吧");
            }
        }
    }

    /**
     * 返回选择的文本
     * @param item item
     */
    private void returnSelectedFile(@NonNull FileItem item) {
        //将选中PPT文件信息通过事件分发会流程
        Bundle data = new Bundle();
        // The display name is title plus a dot plus extension; for example, title "a" with extName
        // "pptx" gives "a.pptx".
        data.putString("fileName", item.title + "." + item.extName);
        data.putString("fileEXT", item.extName);
        data.putString("docId", item.docId);
        //设置用户是否为最近编辑
        data.putString("isRecentEdit", P_RECENT_BROWSE.equals(pageType) ? "1" : "0");
        // The Bundle travels through the global EventDispatcher under code 295, and finish() then
        // closes the list so control returns to the screen that opened it.
        EventDispatcher.getInstance().sendEvent(new Event(295, data));
        finish();
    }

    /**
     * pageType should be one of the P_ constants, and folderId is read only for P_SELF_DEFINE.
     */
    public static void startFileListActivity(Context context, String pageType, String folderId) {
        Intent intent = new Intent(context, PPTTemplateFileListActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("folderId",folderId);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }
}
