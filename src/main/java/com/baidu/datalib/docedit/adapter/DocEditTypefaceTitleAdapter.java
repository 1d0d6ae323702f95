/*
 * Shows up to five heading-style choices in the text panel, each row previewing its style through
 * the description's text size and weight, chosen by position. Binding first resets colors and
 * background to the unselected look, then switches to orange text and a bordered background when
 * the title equals the selected value. Tapping a row sends the title string to the header listener
 * of DocEditCallbacks and the text-style listener of SyviRioListenerHolder, whichever are
 * registered. The tap does not change the adapter's selection, so setSelectTitle must be called to
 * move the highlight.
 */
package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

import java.util.List;

import app.docedit2.DocEditCallbacks;
import syvirio.SyviRioListenerHolder;

/**
 * 文本二级面板标题的adapter。
 */
public class DocEditTypefaceTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> titles;
    /**
     * Not set by the constructor, so it starts null and no row is highlighted until setSelectTitle
     * is called.
     */
    public String selected;

    public DocEditTypefaceTitleAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, and a longer list is capped at five so positions
        // stay within 0 to 4, the range the style branches cover; for example, a list of seven
        // titles shows only the first five.
        if (titles == null || titles.size() == 0) {
            return 0;
        }
        if (titles.size() > 5) {
            return 5;
        } else {
            return titles.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            String item = titles.get(position);
            titleHolder.title.setText(item);

            // Position 0 previews plain 12sp, and positions 1 to 4 preview bold at 18, 16, 14 and
            // 12sp; the five-row cap in getItemCount keeps every bound position inside these
            // branches.
            if (position == 0) {
                titleHolder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                titleHolder.description.setTypeface(Typeface.DEFAULT);
            } else if (position == 1) {
                titleHolder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                titleHolder.description.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (position == 2) {
                titleHolder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                titleHolder.description.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (position == 3) {
                titleHolder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                titleHolder.description.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (position == 4) {
                titleHolder.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                titleHolder.description.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            // Reset to the unselected look before the selection check because a recycled holder
            // may still carry the orange text and border from another row.
            titleHolder.title.setTextColor(ContextCompat.getColor(context,
                    com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            titleHolder.description.setTextColor(ContextCompat.getColor(context,
                    com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            titleHolder.root.setBackgroundResource(
                    com.baidu.chengpian.uniformcomponent.R.drawable.shape_round_bg_3_ffffff);
            if (TextUtils.equals(item, selected)) {
                titleHolder.title.setTextColor(ContextCompat.getColor(context,
                        com.baidu.chengpian.uniformcomponent.R.color.color_cp_orange));
                titleHolder.description.setTextColor(ContextCompat.getColor(context,
                        com.baidu.chengpian.uniformcomponent.R.color.color_cp_orange));
                titleHolder.root.setBackgroundResource(
                        com.baidu.chengpian.uniformcomponent.R.drawable.shape_round_bg_3_ffffff_border_ff753a);
            }
            // The lambda captures this row's title, so each row reports its own string even after
            // recycling rebinds the holder.
            titleHolder.root.setOnClickListener(v -> onTitleSelected(item, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_typeface_title, parent, false));
    }

    /**
     * Stores the given list reference and rebinds all rows; the selected value is kept, so a title
     * present in the new list stays highlighted.
     */
    public void setData(List<String> list) {
        this.titles = list;
        notifyDataSetChanged();
    }

    public static void onTitleSelected(String item, View v) {
        applyTitle(item, v);
    }

    /**
     * Each holder is null-checked separately, so the title reaches neither, one or both listeners
     * depending on which are registered.
     */
    public static void applyTitle(String selectedTitle, View v) {
        if (DocEditCallbacks.getInstance().getHeaderSelectListener() != null) {
            DocEditCallbacks.getInstance().getHeaderSelectListener().onHeaderSelected(selectedTitle);
        }
        if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
            SyviRioListenerHolder.getInstance().getTextPanelClickListener().onTextStyleSelected(selectedTitle);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public WKTextView title;
        public WKTextView description;
        public ConstraintLayout root;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cons_root);
            description = itemView.findViewById(R.id.tv_des);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, clearing the previous highlight and drawing the new
     * one.
     */
    public void setSelectTitle(String selectTitle) {
        this.selected = selectTitle;
        notifyDataSetChanged();
    }
}
