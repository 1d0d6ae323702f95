/*
 * Renders suggestion entries as rows of styled text. For each item, the content between
 * highlightIndexStart and highlightIndexEnd is coloured orange. A bold " @skillName" suffix is
 * appended when a skill name is present. Items with a nonzero relatedSkillId show the experience
 * label in place of the enter icon. Clicks go through SugItemClickListener, which reads the
 * listener via the static getListener at click time, so a listener set after binding still takes
 * effect.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.SugItemEntity;

import java.util.List;

public class AigcChatSugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnSugItemClickListener listener;
    /**
     * Replaced by reference in setData; may be null, in which case no rows are shown.
     */
    public List<SugItemEntity> items;

    public AigcChatSugAdapter(Context context, List<SugItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    public static OnSugItemClickListener getListener(AigcChatSugAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a SugItemViewHolder, so holders created by this
        // adapter pass this check.
        if (holder instanceof SugItemViewHolder) {
            SugItemViewHolder itemHolder = (SugItemViewHolder) holder;

            SugItemEntity item = items.get(position);
            SpannableStringBuilder spans = new SpannableStringBuilder();
            {
                SpannableString spannable = new SpannableString(item.content);
                // 设置橙色的span
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF753A")),
                        item.highlightIndexStart, item.highlightIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.append(spannable);
                if (!TextUtils.isEmpty(item.skillName)) {
                    // The leading space separates the suffix from the content, so skillName "Draw"
                    // gives "…content @Draw" with all of " @Draw" in bold.
                    String skillName = " @" + item.skillName;
                    spannable = new SpannableString(skillName);
                    // 设置字体粗细
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, skillName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spans.append(spannable);
                }
                itemHolder.contentView.setText(spans);
            }

            // Both branches set both views because holders are recycled; setting only one would
            // leave the other's visibility from a previous item.
            if (item.relatedSkillId != 0) {
                itemHolder.enterView.setVisibility(View.GONE);
                itemHolder.experienceView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.enterView.setVisibility(View.VISIBLE);
                itemHolder.experienceView.setVisibility(View.GONE);
            }

            // A fresh listener on each bind ties the recycled row to its current item.
            itemHolder.itemView.setOnClickListener(new SugItemClickListener(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sug_list, parent, false);
        return new SugItemViewHolder(view);
    }

    /**
     * Swaps in the new list by reference and redraws every row without diffing.
     */
    public void setData(List<SugItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSugItemClickListener(OnSugItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSugItemClickListener {
        void onSugItemClick(SugItemEntity item);
    }

    public static class SugItemViewHolder extends RecyclerView.ViewHolder {
        public WKTextView contentView;
        public WKTextView experienceView;
        public WKImageView enterView;

        public SugItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            experienceView = itemView.findViewById(R.id.tv_experience);
            enterView = itemView.findViewById(R.id.iv_enter);
        }
    }
}
