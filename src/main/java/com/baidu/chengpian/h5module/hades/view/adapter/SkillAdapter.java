/*
 * Shows a mixed list of section titles and skill rows in a RecyclerView and reports which skill
 * the user taps. Each item's getListType picks its view type, onCreateViewHolder maps type 2 to a
 * skill row and any other type to a title row, and onBindViewHolder fills a row only when the
 * holder class matches the item class. The list is shared by reference between binding and click
 * handling, and setSkillList swaps it and redraws every row. A tap on a skill row looks up the
 * item again by its current position and passes it to the listener.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;
import com.baidu.chengpian.h5module.model.bean.SkillListBean;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.image.ImageLoader2;
import app.tab2.ListTypeSource;

import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ListTypeSource> skillList;
    public SkillListDialog.OnClickListener listener;

    public SkillAdapter(SkillListDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return skillList == null ? 0 : skillList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (skillList != null) {
            return skillList.get(position).getListType();
        }
        // With no list set, this falls back to RecyclerView's default type of 0, which
        // onCreateViewHolder turns into a title row.
        return super.getItemViewType(position);
    }

    public List<ListTypeSource> getSkillList() {
        return skillList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null && skillList != null) {
            // Binding runs only when the holder class and the item class agree, so an item's
            // getListType must match its class or the row is left unfilled.
            if (holder instanceof SkillTypeViewHolder && skillList.get(position) instanceof SkillListBean.SkillTitleBean) {
                //标题
                SkillListBean.SkillTitleBean skillTitle = (SkillListBean.SkillTitleBean) skillList.get(position);
                ((SkillTypeViewHolder) holder).tvType.setText(skillTitle.title);
            } else if (holder instanceof SkillContentViewHolder && skillList.get(position) instanceof SkillItemEntity) {
                //技能项
                Context context = ((SkillContentViewHolder) holder).icon.getContext();
                SkillItemEntity skillItemBean = (SkillItemEntity) skillList.get(position);
                // The course_default_bg drawable is shown until the icon loads, and 8 sets the
                // corner rounding.
                ImageLoader2.getInstance().loadRoundedWithTransform(context, skillItemBean.icon,
                        ContextCompat.getDrawable(context, com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg),
                        ((SkillContentViewHolder) holder).icon, 8);
                ((SkillContentViewHolder) holder).title.setText(skillItemBean.title == null ? "" :
                        StringFormatUtils.highlightKeyword(skillItemBean.title, "#FF753A"));
                ((SkillContentViewHolder) holder).explain.setText(skillItemBean.explain == null ? "" :
                        StringFormatUtils.highlightKeyword(skillItemBean.explain, "#FF753A"));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 2 inflates the skill layout; every other value, including an unknown one, gets
        // the title layout.
        if (viewType == 2) {
            //技能项
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_content, parent, false);
            return new SkillContentViewHolder(view);
        } else {
            //标题
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_type, parent, false);
            return new SkillTypeViewHolder(view);
        }
    }

    /**
     * The list is stored as given, not copied, so later edits to it need another notify call
     * before rows change.
     */
    public void setSkillList(List<ListTypeSource> skillList) {
        this.skillList = skillList;
        notifyDataSetChanged();
    }

    public class SkillContentViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView explain;

        public SkillContentViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            explain = itemView.findViewById(R.id.tv_explain);
            // Only skill rows get a click listener; title rows ignore taps.
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        public final void onItemClick(View v) {
            // NO_POSITION is returned while the row is being removed or the adapter is being
            // rebuilt, so such taps are dropped rather than indexing the list.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The item is read from the current adapter position instead of the position at
                // bind time, so inserts or removals made after binding still resolve to the item
                // on screen. The cast holds because only type-2 rows, which carry SkillItemEntity
                // items, reach this code.
                SkillItemEntity entity = (SkillItemEntity) skillList.get(getAdapterPosition());
                listener.onSkillSelected(entity);
            }
        }
    }

    public class SkillTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView tvType;

        public SkillTypeViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
