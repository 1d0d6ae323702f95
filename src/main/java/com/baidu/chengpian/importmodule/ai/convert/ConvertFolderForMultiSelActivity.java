package com.baidu.chengpian.importmodule.ai.convert;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.adapter.FolderForMultiSelAdapter;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import java.util.List;

import app.doclist.ConvertFolderPresenter;
import app.doclist.FolderView;
import convert.ConvertFolderItemClickListener;
import convert.ConvertFolderMultiSelLoadMoreListener;

/**
 * Folder list for picking several documents to merge: a folder opens
 * ConvertFileForMultiSelActivity, which sends the selection and closes this page as well.
 */
public class ConvertFolderForMultiSelActivity extends BaseFragmentActivity implements FolderView {
    public IRecyclerView recyclerView;
    public FolderForMultiSelAdapter folderAdapter;
    public ConvertFolderPresenter dataPresenter;

    public static void startConvertActivity(Context context) {
        Intent intent = new Intent(context, ConvertFolderForMultiSelActivity.class);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    /**
     * Only a self-defined folder passes its id; the fixed folders are told apart by page type.
     */
    public static void handleFolderClick(ConvertFolderForMultiSelActivity activity, FolderInfoEntity folder) {
        if (folder == null) {
            return;
        }
        String folderId = folder.type == FolderInfoEntity.FOLDER_TYPE_SELF_DEFINE ? folder.folderId : null;
        ConvertFileForMultiSelActivity.start(activity, getPageType(folder), folderId);
    }

    /**
     * Load more stays off until the presenter calls setHasMoreData, so one scroll starts one load.
     */
    public static void resetLoadMore(ConvertFolderForMultiSelActivity activity) {
        activity.recyclerView.setLoadMoreEnabled(false);
        if (activity.dataPresenter != null) {
            activity.dataPresenter.loadFolderList();
        }
    }

    public static String getPageType(@NonNull FolderInfoEntity folder) {
        switch (folder.type) {
            case FolderInfoEntity.FOLDER_TYPE_RECENT_EDIT:
                return ConvertFileForMultiSelActivity.P_RECENT_EDIT;
            case FolderInfoEntity.FOLDER_TYPE_MY_DOWNLOAD:
                return ConvertFileForMultiSelActivity.P_DOWNLOAD;
            case FolderInfoEntity.FOLDER_TYPE_MY_UPLOAD:
                return ConvertFileForMultiSelActivity.P_MY_UPLOAD;
            case FolderInfoEntity.FOLDER_TYPE_MY_COLLECT:
                return ConvertFileForMultiSelActivity.P_MY_COLLECT;
            case FolderInfoEntity.FOLDER_TYPE_RECENT_BROWSE:
                return ConvertFileForMultiSelActivity.P_RECENT_BROWSE;
            case FolderInfoEntity.FOLDER_TYPE_MY_BOUGHT:
                return ConvertFileForMultiSelActivity.P_BUY;
            case FolderInfoEntity.FOLDER_TYPE_SELF_DEFINE:
                return ConvertFileForMultiSelActivity.P_SELF_DEFINE;
            default:
                return "";
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_convert_folder2;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        folderAdapter = new FolderForMultiSelAdapter(this);
        folderAdapter.setOnItemClickListener(new ConvertFolderItemClickListener(this));
        recyclerView.setOnLoadMoreListener(new ConvertFolderMultiSelLoadMoreListener(this));
        folderAdapter.setData(folderAdapter.generatorFolders());
        recyclerView.setIAdapter(folderAdapter);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The merge flow needs no conversion check.
        dataPresenter = new ConvertFolderPresenter(this, true);
        dataPresenter.refreshAll();
    }

    @Override
    public void setFolderItemDocCount(int record, int count) {
        if (folderAdapter != null) {
            folderAdapter.notifyFolderItemChanged(record, count);
        }
    }

    @Override
    public void setHasMoreData(boolean isHasMoreData) {
        if (recyclerView != null) {
            recyclerView.setLoadMoreEnabled(isHasMoreData);
        }
    }

    @Override
    public void addSelfDefineFolderData(List<FolderInfoEntity> folderInfoEntities) {
        if (folderAdapter != null) {
            folderAdapter.addData(folderInfoEntities);
        }
    }

    @Override
    public void onConvertCheck(int status, String toast) {
        // Not called: the presenter is built with skipConvertCheck.
    }
}
