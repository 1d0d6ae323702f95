/*
 * Shows one teaching folder card with a title, view count, document count and a vertical document
 * list. setData fills the views and sends an exposure event when the list is not empty. Clicks
 * reported by the adapter's callback send a click event. setPreferenceData and
 * setTeachingProgressData only store beans whose fields sendStatistics adds to every event. They
 * must therefore be called before setData for their values to appear in the exposure event.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexTeachingItemListAdapter;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;

import java.util.List;

/**
 * 首页教导版item
 */
public class IndexTeachingItemView extends ConstraintLayout {

    public Context context;

    public WKTextView folderNameText;
    public WKTextView viewCountText;
    public WKTextView docNumText;
    public RecyclerView docRecycler;
    public WKImageView arrowImage;
    public IndexTeachingItemListAdapter docAdapter;
    public String jumpUrl;
    public String tabName;
    public IndexHomeEntity.PreferenceBean preference;
    public IndexTeachingEntity.FolderInfoBean folderInfo;

    public IndexTeachingItemView(@NonNull Context context) {
        this(context, null);
    }

    public IndexTeachingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexTeachingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_teaching_item, this);
        arrowImage = findViewById(R.id.iv_arrow_right);
        docNumText = findViewById(R.id.tv_doc_num);
        folderNameText = findViewById(R.id.tv_folder_name);
        viewCountText = findViewById(R.id.tv_view_count);

        // 文档列表
        docRecycler = findViewById(R.id.recycler_doc_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        docRecycler.setLayoutManager(manager);
        // The second adapter argument is null, and the third is the click callback, which is
        // routed to onViewMoreClick for the click statistics.
        docAdapter = new IndexTeachingItemListAdapter(context,null,view -> onViewMoreClick(view));
        docRecycler.setAdapter(docAdapter);
    }

    /**
     * The title is handled before the null check, so a null itemData with a tab name still shows
     * the tab name and the arrow.
     */
    public void setData(IndexTeachingEntity.IndexTeachingItemBean itemData, String tabName) {
        // 1、标题、右箭头
        this.tabName = tabName;

        // With no tab name, the arrow is hidden and the item's own title is shown; if that title
        // is also empty, the previous text stays.
        if(TextUtils.isEmpty(tabName)){
            arrowImage.setVisibility(GONE);
            if(itemData != null && !TextUtils.isEmpty(itemData.title)){
                folderNameText.setText(itemData.title);
            }
        } else {
            arrowImage.setVisibility(VISIBLE);
            folderNameText.setText(tabName);
        }

        // A null item returns here, so the jump URL, counts and list keep the values from any
        // earlier call.
        if (itemData == null) {
            return;
        }

        // 2、跳转链接
        this.jumpUrl = itemData.jumpUrl;

        // 浏览量
        if(!TextUtils.isEmpty(itemData.viewCnt)){
            // For example, a viewCnt of "120" shows as "120次浏览". An empty count leaves the earlier
            // text in place.
            viewCountText.setText(String.format("%s次浏览", itemData.viewCnt));
        }

        // 文档数量
        docNumText.setText(String.format("%s篇", itemData.docNum));

        // 文档列表
        docAdapter.setData(itemData.docList);

        // The exposure event is sent on every setData call with a non-empty list, so binding the
        // same item again reports it again.
        List<IndexTeachingEntity.DocListBean> docList = itemData.docList;
        if(docList != null && docList.size() > 0){

            // 有文档时上报统计
            sendStatistics("7455",tabName);

        }
    }

    /**
     * Only stores the bean; sendStatistics reads it when each event is sent.
     */
    public void setPreferenceData(IndexHomeEntity.PreferenceBean preferenceBean) {
        this.preference = preferenceBean;
    }

    /**
     * Only stores the bean; the lesson, unit and zhangjie names are read from it when each event
     * is sent.
     */
    public void setTeachingProgressData(IndexTeachingEntity.FolderInfoBean folderInfoBean) {
        this.folderInfo = folderInfoBean;
    }

    /**
     * Uses the tab name saved by the most recent setData, which is null before setData has run and
     * is then sent as an empty string.
     */
    private void onViewMoreClick(View view){

        // 列表点击统计
        sendStatistics("7456",tabName);

    }

    /**
     * Each missing source is replaced with an empty string, so every key is always present. For
     * example, a null preference sends gradeId "" and subjectName "". Fields of a non-null bean
     * are passed as they are.
     */
    private void sendStatistics(String action, String tabName) {
        BdStatisticsService.getInstance().sendEvent(action,
                "act_id", action,
                "type", WKConfig.getInstance().statisticsType,
                "tab", tabName != null ? tabName : "",
                "gradeId", preference == null ? "" : preference.gradeId,
                "gradeName", preference == null ? "" : preference.gradeName,
                "subjectId", preference == null ? "" : preference.subjectId,
                "subjectName", preference == null ? "" : preference.subjectName,
                "lessonName", folderInfo == null ? "" : folderInfo.lessonName,
                "unitName", folderInfo == null ? "" : folderInfo.unitName,
                "zhangjieName", folderInfo == null ? "" : folderInfo.zhangjieName,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

}
