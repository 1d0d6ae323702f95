/*
 * Binds a RecyclerView list of browse-history beans to rows showing a type icon, a title, a source
 * label and a formatted time. setData swaps the list and triggers a full refresh. Each bind
 * attaches a fresh click listener and may send a one-time exposure event. That event is gated by
 * myFragmentVisible and by a hasStatistics flag stored on the bean itself.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;

import java.util.List;

public class UserCenterDataLibListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String DOC_FROM_COLLECT = "我的收藏";
    public static final String DOC_FROM_DOWNLOAD = "我的下载";
    public static final String DOC_FROM_VIEW = "最近浏览";
    public Context context;
    public List<UserCenterDataLibEnterEntity.BrowseHistoryBean> docList;
    /**
     * Callers must set this to true before exposure events are sent; until then, binding sends
     * nothing.
     */
    public boolean myFragmentVisible = false;

    public static class DataLibViewHolder extends RecyclerView.ViewHolder {
        public WKImageView icon;
        public WKTextView nameText;
        public WKTextView sourceText;
        public WKTextView timeText;

        public DataLibViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = (WKImageView) itemView.findViewById(R.id.iv_doc_type);
            this.nameText = (WKTextView) itemView.findViewById(R.id.tv_doc_name);
            this.sourceText = (WKTextView) itemView.findViewById(R.id.tv_doc_source);
            this.timeText = (WKTextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public UserCenterDataLibListAdapter(Context context, List<UserCenterDataLibEnterEntity.BrowseHistoryBean> docList) {
        this.context = context;
        this.docList = docList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new DataLibViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_center_data_lib, parent, false));
    }

    /**
     * The list reference is kept as given, and the whole list is redrawn rather than diffed.
     */
    public void setData(List<UserCenterDataLibEnterEntity.BrowseHistoryBean> docList) {
        this.docList = docList;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataLibViewHolder viewHolder = (DataLibViewHolder) holder;
        // The bind assumes docList is non-null here, which holds whenever getItemCount returned a
        // positive size.
        UserCenterDataLibEnterEntity.BrowseHistoryBean bean = this.docList.get(position);
        viewHolder.icon.setImageResource(FileTypeUtils.getDatalibSmallIconRes(bean.docType));
        viewHolder.nameText.setText(bean.docTitle);
        viewHolder.sourceText.setText(getActTypeLabel(bean.actType));
        viewHolder.timeText.setText(TimeUtils.formatSmartTime(bean.lastTime));
        // A new listener per bind captures the current bean and holder, so recycled rows never act
        // on a stale item.
        viewHolder.itemView.setOnClickListener(new UserCenterDataLibListAdapter$ItemClickListener(this, bean, holder));
        // The flag lives on the bean, so each bean sends event 7424 at most once, even across
        // rebinds and across setData calls that reuse the same bean objects.
        if (!bean.hasStatistics && this.myFragmentVisible) {
            BdStatisticsService.getInstance().sendEvent("7424", "act_id", "7424", "type", bean.actType);
            bean.hasStatistics = true;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<UserCenterDataLibEnterEntity.BrowseHistoryBean> list = this.docList;
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public final String getActTypeLabel(String actType) {
        // The equals calls run on the literals, so a null actType is allowed and falls to the
        // browse label, like any unknown value.
        return "d_collect".equals(actType) ? "收藏" : "d_download".equals(actType) ? "下载" : "浏览";
    }
}
