package com.baidu.chengpian.importmodule.ai.convert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.adapter.DocListAdapter;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import java.util.List;

import app.doclist.DocListLoader;
import app.doclist.DocListView;
import convert.DocConvertHelper;

/**
 * Lists the documents of one page type (see the P_ constants of ConvertFileForMultiSelActivity)
 * and lets the user pick one. In the format-convert flow the pick opens the convert popup; in
 * the AIGC flow it is sent to the chat as event 246 and the picker pages close.
 */
public class ConvertFileActivity extends BaseFragmentActivity implements DocListView, DocListAdapter.OnDocClickListener {

    public String pageType;
    public String folderId;
    public boolean isFromAigcWordToPPT;
    public boolean isChatFile;
    public String promptId;
    public String fileOperationType;

    public IRecyclerView recyclerView;
    public DocListAdapter adapter;
    public DocListLoader actionHandler;

    public static void startConvertActivity(Context context, String pageType, String folderId,
                                            boolean isFromAigcWordToPPT, boolean isChatFile,
                                            String promptId, String fileOperationType) {
        Intent intent = new Intent(context, ConvertFileActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("folderId", folderId);
        intent.putExtra("isFromAigcWordToPPT", isFromAigcWordToPPT);
        intent.putExtra("isChatFile", isChatFile);
        intent.putExtra("promptId", promptId);
        intent.putExtra("fileOperationType", fileOperationType);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        pageType = intent.getStringExtra("pageType");
        folderId = intent.getStringExtra("folderId");
        isFromAigcWordToPPT = intent.getBooleanExtra("isFromAigcWordToPPT", false);
        isChatFile = intent.getBooleanExtra("isChatFile", false);
        promptId = intent.getStringExtra("promptId");
        fileOperationType = intent.getStringExtra("fileOperationType");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_convert_file;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        recyclerView = (IRecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(() -> {
            if (!ClickUtils3.isQuickDoubleTap()) {
                loadPage();
            }
        });
        actionHandler = new DocListLoader(this);
        loadPage();
    }

    /** Loads the next page of the list for pageType; an unknown type loads nothing. */
    public final void loadPage() {
        if (ConvertFileForMultiSelActivity.P_BUY.equals(pageType)) {
            actionHandler.loadConvertPage();
        } else if (ConvertFileForMultiSelActivity.P_UPLOAD.equals(pageType)) {
            actionHandler.loadDocsByTime();
        } else if (ConvertFileForMultiSelActivity.P_DOWNLOAD.equals(pageType)) {
            actionHandler.loadDocPage();
        } else if (ConvertFileForMultiSelActivity.P_RECENT_EDIT.equals(pageType)) {
            actionHandler.loadEditedDocs();
        } else if (ConvertFileForMultiSelActivity.P_MY_UPLOAD.equals(pageType)) {
            actionHandler.loadDocPageSorted();
        } else if (ConvertFileForMultiSelActivity.P_MY_COLLECT.equals(pageType)) {
            actionHandler.loadDocPageWithTag();
        } else if (ConvertFileForMultiSelActivity.P_RECENT_BROWSE.equals(pageType)) {
            actionHandler.loadBrowseHistory();
        } else if (ConvertFileForMultiSelActivity.P_SELF_DEFINE.equals(pageType)) {
            actionHandler.loadFolderDocs(folderId);
        }
    }

    @Override
    public void onDocClick(ConvertDocItem.DocItem item) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (isFromAigcWordToPPT) {
            Bundle bundle = new Bundle();
            bundle.putString("fileName", item.title);
            bundle.putString("fileSize", item.size);
            bundle.putString("fileEXT", item.extName);
            bundle.putString("docType", item.type);
            bundle.putString("docId", item.docId);
            bundle.putString("page", item.page);
            bundle.putString("tab", pageType);
            bundle.putString("isChatFile", isChatFile ? "1" : "0");
            bundle.putString("promptId", promptId);
            if (!TextUtils.isEmpty(fileOperationType)) {
                bundle.putString("fileOperationType", fileOperationType);
            }
            // ConvertFolderActivity closes itself on 246 as well.
            EventDispatcher.getInstance().sendEvent(new Event(246, bundle));
            finish();
        } else {
            item.mFromPage = pageType;
            DocConvertHelper.showConvertDialogForItem(item, this);
        }
    }

    @Override
    public void refreshData(List<ConvertDocItem.DocItem> dataList) {
        adapter.setData(dataList);
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        if (recyclerView != null) {
            recyclerView.setLoadMoreEnabled(hasMore);
        }
    }
}
