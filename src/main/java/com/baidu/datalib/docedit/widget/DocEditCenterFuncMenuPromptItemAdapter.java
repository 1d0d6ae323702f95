/*
 * Shows prompt items as rows in a RecyclerView. updateData swaps in the list and rebinds every
 * row, and each row's holder fills in a title and a subtitle. Each bind attaches a new click
 * listener that forwards the tapped prompt to the callback set through setOnItemClickListener.
 * Binding also sends a statistics event for storymedia prompts, once per bean, flagged on the bean
 * itself so rebinding the row does not send it again.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.datalib.R;

import java.util.List;

public class DocEditCenterFuncMenuPromptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Held by reference and not copied; it stays null until updateData is called, and getItemCount
     * reports that as zero rows.
     */
    public List<DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean> promptList;

    public GridLayoutManager layoutManager;

    public DocEditCenterFuncViewNew.OnMenuPromptItemClickListener onItemClickListener;

    public DocEditCenterFuncMenuPromptItemAdapter(@NonNull Context context,
                                                  GridLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;

    }

    @Override
    public int getItemCount() {
        return promptList == null ? 0 : promptList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean> getmData() {
        return promptList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount counted this same list, so promptList is non-null here; a null entry is
        // passed on, and setData skips it.
        DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean bean = promptList.get(
            position);
        SingleExploreItemViewHolder viewHolder = (SingleExploreItemViewHolder) holder;
        viewHolder.setData(bean);
        // A new listener on every bind ties the row to the bean it now shows, so a recycled view
        // never reports the item it held before.
        viewHolder.itemView.setOnClickListener(
            new DocEditCenterFuncMenuPromptItemAdapter$PromptItemClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View singleView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_doc_edit_center_func_new_menu_prompt_item_layout, parent, false);
        SingleExploreItemViewHolder itemViewHolder = new SingleExploreItemViewHolder(singleView);
        return itemViewHolder;

    }


    public void setOnItemClickListener(
        DocEditCenterFuncViewNew.OnMenuPromptItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateData(List<DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean> promptList) {
        // The given list is stored as it is, so the caller's later edits reach the adapter but
        // only show after another notify call.
        this.promptList = promptList;
        notifyDataSetChanged();
    }

    public static class SingleExploreItemViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;
        public WKTextView subTitleView;

        public SingleExploreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
        }

        public void setData(DocEditCenterFuncMenuEntity.DataBean.MenuListBean.PromptListBean bean) {
            if (null != bean) {
                titleView.setText(bean.title);
                subTitleView.setText(bean.subTitle);

                // report the exposure only once per item
                if (!bean.hasExposed && "storymedia".equals(bean.action)) {
                    // The flag lives on the bean, so rebinding the same bean never sends the event
                    // twice, while new bean objects from a later updateData start unflagged.
                    bean.hasExposed = true;
                    // Sends event 8644 as alternating keys and values: the action, isVip as 1 or 0
                    // from WKConfig, the prompt id and the title.
                    BdStatisticsService.getInstance().sendEvent("8644", "act_id",
                        "8644", "action", bean.action, "isVip",
                        WKConfig.getInstance().isVip() ? 1 : 0, "promptId", bean.id, "title", bean.title);
                }
            }
        }
    }


}
