/*
 * Lists sections of tools, where each row shows a title, a subtitle and a nested list of tool
 * cards, and also supplies the same sections to a tab strip as page titles. setData replaces the
 * sections and refreshes the list, and each bind builds a new ToolAdapterNew for the row. A click
 * travels from the inner card through HeaderItemClickListener to the row holder's listener.
 * onBindViewHolder sets that listener to a ModuleItemClickListener, which forwards to the listener
 * given to setItemClickListener. Each relay reads the next listener when the click happens, so the
 * order in which the listeners are set does not matter.
 */
package com.baidu.wkcircle.tools.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStripList;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.entity.AICreationEntity;

import java.util.ArrayList;
import java.util.List;

public class ToolModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PagerSlidingTabStripList.TitleProvider {

    public Context context;
    public List<AICreationEntity.SectionDataBean> sections = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(AICreationEntity.ItemDataBean itemDataBean);
    }

    public OnItemClickListener itemClickListener;

    public ToolModuleAdapter(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_aggregation_section_module, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (sections == null || sections.size() <= 0) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(context, sections.get(position));
            // A new holder gets its relay only when an outer listener exists; without one, inner
            // clicks stop at the holder.
            if (itemClickListener != null) {
                headerViewHolder.setItemClickListener(new ModuleItemClickListener(this));
            }

            //the last layout not show space view
            headerViewHolder.setSpaceVisibility(position == sections.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<AICreationEntity.SectionDataBean> sectionList) {
        // An empty list is ignored, which keeps the current sections rather than clearing them.
        if (sectionList.size() > 0) {
            sections.clear();
            sections.addAll(sectionList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // getCount, getPageTitle and getItemCount all read the same list, so tab titles and rows
        // match one to one.
        return sections.size();
    }

    @Override
    public String getPageTitle(int position) {
        // position must lie between 0 and getCount() - 1; a null title is returned as it is.
        return sections.get(position).title;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the target that HeaderItemClickListener reads at click time; the outer adapter
         * sets it during binding.
         */
        public OnItemClickListener itemClickListener;

        public View spaceView;

        public WKTextView titleView;

        public WKTextView subTitleView;

        public RecyclerView recyclerView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.space_view);
            titleView = itemView.findViewById(R.id.tv_section_title);
            subTitleView = itemView.findViewById(R.id.tv_section_sub_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        public void setSpaceVisibility(int visibility) {
            if (spaceView != null) {
                spaceView.setVisibility(visibility);
            }
        }

        public void bind(Context context, AICreationEntity.SectionDataBean sectionDataBean) {
            if (sectionDataBean != null) {

                if (!TextUtils.isEmpty(sectionDataBean.title)) {
                    titleView.setText(sectionDataBean.title);
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the empty title's space in the row.
                    titleView.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(sectionDataBean.subTitle)) {
                    subTitleView.setText(sectionDataBean.subTitle);
                    subTitleView.setVisibility(View.VISIBLE);
                } else {
                    subTitleView.setVisibility(View.INVISIBLE);
                }

                // A new inner adapter is built on every bind, so a recycled row shows the new
                // section's tools. toolList must not be null, because the constructor copies it,
                // and the adapter's relay points back at this holder.
                ToolAdapterNew adapter = new ToolAdapterNew(context, sectionDataBean.toolList);
                adapter.setItemClickListener(new HeaderItemClickListener(this));
                recyclerView.setAdapter(adapter);

                // 禁止recyclerView拦截滑动事件
                recyclerView.setNestedScrollingEnabled(false);
            }
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }
}
