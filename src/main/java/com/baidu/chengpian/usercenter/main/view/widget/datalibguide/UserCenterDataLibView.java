/*
 * A ConstraintLayout card for the user center's data library. It shows up to two recent browse
 * histories in a non-scrolling RecyclerView and up to four folder slots that are filled
 * asynchronously. setDataLibData is the entry point: it binds the title and history list directly
 * and hands folder work to FolderListLoader. That loader runs in the background, then posts
 * FolderListBinder through runOnUiThread, which fills the slot views through the package-private
 * getters. Tapping the card or its arrow opens the same route and records statistics.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;

import app.account.ServiceRegistry;

import app.util5.TaskExecutor2;

public class UserCenterDataLibView extends ConstraintLayout {

    /**
     * The constructor's context. getContext2 returns it, and FolderListBinder uses it for string
     * resources and casts it to Activity for routing.
     */
    public Context context;

    public WKTextView titleView;
    public RecyclerView recyclerView;
    public UserCenterDataLibListAdapter adapter;
    public ConstraintLayout foldersWrapper;
    /**
     * The three arrays run in parallel: index i of each holds one folder slot's name view, count
     * view and container, and initView fills them from the layout's slots 1 to 4.
     */
    public WKTextView[] folderNameViews = new WKTextView[4];
    public WKTextView[] docCountViews = new WKTextView[4];
    public ConstraintLayout[] folderLayouts = new ConstraintLayout[4];
    public WKImageView arrowView;


    public UserCenterDataLibView(@NonNull Context context) {
        this(context, null);
    }

    public UserCenterDataLibView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCenterDataLibView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_user_center_data_lib, this);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view_doc);
        final NoVerticalScrollLayoutManager layoutManager = new NoVerticalScrollLayoutManager(this, context);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with null data; setDataLibData supplies the list later.
        adapter = new UserCenterDataLibListAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);

        foldersWrapper = findViewById(R.id.cl_folders_wrapper);
        folderLayouts[0] = findViewById(R.id.cl_folder1);
        folderNameViews[0] = findViewById(R.id.wtv_folder_name1);
        docCountViews[0] = findViewById(R.id.wiv_doc_count1);
        folderLayouts[1] = findViewById(R.id.cl_folder2);
        folderNameViews[1] = findViewById(R.id.wtv_folder_name2);
        docCountViews[1] = findViewById(R.id.wiv_doc_count2);
        folderLayouts[2] = findViewById(R.id.cl_folder3);
        folderNameViews[2] = findViewById(R.id.wtv_folder_name3);
        docCountViews[2] = findViewById(R.id.wiv_doc_count3);
        folderLayouts[3] = findViewById(R.id.cl_folder4);
        folderNameViews[3] = findViewById(R.id.wtv_folder_name4);
        docCountViews[3] = findViewById(R.id.wiv_doc_count4);

        arrowView = findViewById(R.id.wiv_arrow);
        // Arrow taps go to onArrowClicked, which records one more action than a tap elsewhere on
        // the card.
        arrowView.setOnClickListener(this::onArrowClicked);

        setOnClickListener(this::onViewClicked);
    }

    private void onArrowClicked(View view) {
        //tab位置写死为5
        ServiceRegistry.getInstance().getShelfManager().openRouteUrl(
                (Activity) getContext(), "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=5");
        BdStatisticsService.getInstance().trackAction("7560");
        BdStatisticsService.getInstance().trackAction("7422");
    }

    public final void onViewClicked(View view) {
        BdStatisticsService.getInstance().trackAction("7422");
        ServiceRegistry.getInstance().getShelfManager().openRouteUrl(
                (Activity) getContext(), "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=5");
    }

    public void setDataLibData(UserCenterDataLibEnterEntity.DataBean dataBean) {
        // A null or empty title leaves whatever title the view already shows.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.cardTitle)) {
            titleView.setText(dataBean.cardTitle);
        }
        if (dataBean != null && dataBean.browseHistories != null && dataBean.browseHistories.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // Caps the list at two items: five histories bind subList(0, 2), and a single one
            // binds as it is. The sublist is a view backed by dataBean.browseHistories.
            if (dataBean.browseHistories.size() >= 2) {
                adapter.setData(dataBean.browseHistories.subList(0, 2));
            } else {
                adapter.setData(dataBean.browseHistories);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // loadMyFolders only schedules background work, so the folder row visibility read in the
        // next check is the value it had before this call.
        if (dataBean != null) {
            loadMyFolders(dataBean);
        }
        // The whole card is hidden only when both the history list and the folder row are GONE.
        if (recyclerView.getVisibility() == View.GONE && foldersWrapper.getVisibility() == View.GONE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public final void loadMyFolders(@NonNull UserCenterDataLibEnterEntity.DataBean dataBean) {
        // Returns at once; the folder slots change later, when the posted binder runs.
        TaskExecutor2.runInBackground(new FolderListLoader(this, dataBean));
    }

    ConstraintLayout getFoldersWrapper() {
        return foldersWrapper;
    }

    WKTextView[] getFolderNameViews() {
        return folderNameViews;
    }

    WKTextView[] getDocCountViews() {
        return docCountViews;
    }

    ConstraintLayout[] getFolderLayouts() {
        return folderLayouts;
    }

    /**
     * Checks substrings in a fixed order and returns the key of the first match, so a title
     * containing two of them maps by the earlier check. A title with no match gives an empty
     * string, and a null title throws NullPointerException.
     */
    public final String mapFolderTitleToStatKey(@NonNull String title) {
        String value = "";
        if (title.contains("收藏")) {
            value = "d_collect";
        } else if (title.contains("下载")) {
            value = "d_download";
        } else if (title.contains("备份")) {
            value = "d_upload";
        } else if (title.contains("笔记")) {
            value = "d_notes";
        } else if (title.contains("浏览")) {
            value = "d_view";
        } else if (title.contains("资料")) {
            value = "d_package";
        }
        return value;
    }

    /**
     * Returns the stored constructor context rather than calling getContext().
     */
    Context getContext2() {
        return context;
    }
}
