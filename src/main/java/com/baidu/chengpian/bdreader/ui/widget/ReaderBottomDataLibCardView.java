/*
 * Shows a reader card with a title, a vertical document list and a four-column folder grid. A
 * DataLoader's success callback passes non-null data to updateDataLibData, which fills both
 * adapters and hides each list, or the whole card, when it has nothing to show. Tapping the card
 * routes to a fixed URI and logs an event, and building the card logs another event. bind does
 * nothing, so content only arrives through the loader callback or a direct call to
 * updateDataLibData.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomDataLibDocAdapter;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomDataLibFolderAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderDataLibCardEntity;

import h5.DataLoader;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ReaderBottomDataLibCardView  extends FrameLayout implements ReaderBottomFeaturesView.FeatureBindable {
    public WKTextView titleView;
    public Context context;
    public RecyclerView docsList;
    public RecyclerView foldersList;

    public ReaderBottomDataLibDocAdapter docAdapter;
    public ReaderBottomDataLibFolderAdapter folderAdapter;
    /**
     * Each card creates its own loader, and only its callback is wired here; nothing in this class
     * starts a load.
     */
    public DataLoader dataLoader;

    public ReaderBottomDataLibCardView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderBottomDataLibCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initViews runs once per instance.
     */
    public ReaderBottomDataLibCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull final Context context) {
        LayoutInflater.from(context).inflate(R.layout.reader_bottom_feature_data_lib_card, this);
        this.context = context;
        titleView = findViewById(R.id.tv_title);
        docsList = findViewById(R.id.rv_docs);
        // Vertical scrolling is turned off so the list never scrolls inside the card and vertical
        // drags reach the enclosing container.
        docsList.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        docAdapter = new ReaderBottomDataLibDocAdapter(context);
        docsList.setAdapter(docAdapter);

        foldersList = findViewById(R.id.rv_folders);
        // Four spans fit the at most four entries that getFolders can return, so all folders fit
        // in one row.
        foldersList.setLayoutManager(new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        folderAdapter = new ReaderBottomDataLibFolderAdapter(context);
        foldersList.setAdapter(folderAdapter);
        dataLoader = new DataLoader();


        this.dataLoader.setCallback(new DataLoader.LoadCallback() {
            @Override
            public void onSuccess(ReaderDataLibCardEntity.DataBean data) {
                // Null data is ignored, and the card keeps whatever it showed before.
                if (data != null) {
                    updateDataLibData(data);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view's context to be an Activity; any other context throws
                // ClassCastException when the card is tapped.
                ServiceLocator.getInstance().getRouter().route((Activity) getContext(), "bdchengpian://chengpian/operation?type=188&index=1");
                BdStatisticsService.getInstance().logEvent("7600");
            }
        });

        BdStatisticsService.getInstance().logEvent("7599");
    }

    @Override
    public void bind(Object data) {
        // Nothing to bind here.
    }

    public void updateDataLibData(@NonNull ReaderDataLibCardEntity.DataBean data) {
        // An empty title keeps the text set by the layout or by an earlier update.
        if (!TextUtils.isEmpty(data.cardTitle)) {
            titleView.setText(data.cardTitle);
        }
        // A null or empty history list hides the document list instead of showing an empty one.
        if (docAdapter != null && data.browseHistories != null && data.browseHistories.size() > 0) {
            docsList.setVisibility(VISIBLE);
            docAdapter.setDocs(data.browseHistories);
        } else {
            docsList.setVisibility(GONE);
        }
        // getFolders never returns null, so the size checks below need no null guard.
        List<ReaderDataLibCardEntity.FolderDetailBean> folders = getFolders(data);
        if (folderAdapter != null && folders.size() > 0) {
            foldersList.setVisibility(VISIBLE);
            folderAdapter.setData(folders);
        } else {
            foldersList.setVisibility(GONE);
        }
        // 文档和文件夹, 有一个有数据就显示
        if ((data.browseHistories == null || data.browseHistories.size() <= 0) && folders.size() <= 0) {
            // For example, with no browse histories and only myNotes set, folders has size 1, so
            // the card stays visible with just the grid; only when both sections are empty is it
            // hidden.
            ReaderBottomDataLibCardView.this.setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
    }

    /**
     * Adds each non-null folder in a fixed order (collections, downloads, views, notes), so the
     * grid order stays the same whichever entries are missing; the result holds zero to four
     * items.
     */
    private List<ReaderDataLibCardEntity.FolderDetailBean> getFolders(@NonNull ReaderDataLibCardEntity.DataBean data) {
        List<ReaderDataLibCardEntity.FolderDetailBean> result = new ArrayList<>();
        if (data.myCollections != null) {
            result.add(data.myCollections);
        }
        if (data.myDownloads != null) {
            result.add(data.myDownloads);
        }
        if (data.myViews != null) {
            result.add(data.myViews);
        }
        if (data.myNotes != null) {
            result.add(data.myNotes);
        }
        return result;
    }
}
