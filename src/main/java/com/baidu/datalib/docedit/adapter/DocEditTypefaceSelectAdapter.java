/*
 * Drives the second-level text panel list where the user picks a font, size, line height or color.
 * The category string given at construction decides the row kind: "font_type", "font_size" and
 * "line_height" get text rows, and anything else gets color swatches. Binding highlights the entry
 * equal to the selected value and attaches a click listener that holds this adapter and the item
 * string, and the listener reads category and editor back through the static getters.
 * setSelectedContent moves the highlight and rebinds every row.
 */
package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;

import java.util.List;

/**
 * 文本二级面板字体，字号，行间距，颜色，背景的adapter。
 */
public class DocEditTypefaceSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> items;
    /**
     * Matched against each item with TextUtils.equals, so a null value matches only a null item,
     * and a value not in the list highlights nothing.
     */
    public String selected;

    public String category;
    /**
     * Read only by the click listeners, which compare it with "editor_word" and "editor_ppt" to
     * pick a callback.
     */
    public String editor;

    public DocEditTypefaceSelectAdapter(Context context, List<String> items, String selected,
                                        String category, String editor) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.category = category;
        this.editor = editor;
    }

    /**
     * Static accessors through which the click listeners read this adapter's category and editor.
     */
    public static String getEditor(DocEditTypefaceSelectAdapter adapter) {
        return adapter.editor;
    }

    public static String getCategory(DocEditTypefaceSelectAdapter adapter) {
        return adapter.category;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the panel shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder picks the holder kind from category alone, so all holders from one
        // adapter are the same kind and only one branch ever runs for it.
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            String item = items.get(position);
            textViewHolder.content.setText(item);
            // Both branches set a color because recycled holders keep the color of the row they
            // last showed; the selected item is orange and the rest dark gray.
            if (TextUtils.equals(item, selected)) {
                textViewHolder.content.setTextColor(ContextCompat.getColor(context,
                        com.baidu.chengpian.uniformcomponent.R.color.color_cp_orange));
            } else {
                textViewHolder.content.setTextColor(ContextCompat.getColor(context,
                        com.baidu.chengpian.uniformcomponent.R.color.color_222222));
            }
            textViewHolder.content.setOnClickListener(new TypefaceItemClickListener(this, item));
        } else if (holder instanceof ColorViewHolder) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            String item = items.get(position);
            // "#f5f5f5" gets a bordered drawable instead of a flat fill; any other item goes
            // through Color.parseColor, which throws IllegalArgumentException for a string it
            // cannot parse.
            if ("#f5f5f5".equals(item)) {
                colorViewHolder.colorView.setBackgroundResource(
                        com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_stroke_979797);
            } else {
                colorViewHolder.colorView.setBackgroundColor(Color.parseColor(item));
            }
            // The check icon is set to GONE on non-matching swatches because a recycled holder may
            // still show it from a selected row.
            if (TextUtils.equals(selected, item)) {
                colorViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                colorViewHolder.selectIcon.setVisibility(View.GONE);
            }
            colorViewHolder.colorView.setOnClickListener(new ColorItemClickListener(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; a null or unknown category falls to the else branch and yields
        // color rows.
        if ("font_type".equals(category) || "font_size".equals(category)
                || "line_height".equals(category)) {
            return new TextViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_typeface_word_type, parent, false));
        } else {
            return new ColorViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_typeface_color, parent, false));
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public WKTextView content;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
        }
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {

        public WKImageFilterView colorView;
        public WKImageView selectIcon;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.iv_color);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }

    public void setSelectedContent(String selectedContent) {
        selected = selectedContent;
        // notifyDataSetChanged rebinds every row, so the old highlight is cleared as well as the
        // new one drawn.
        notifyDataSetChanged();
    }
}
