package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The colour swatches of the text panel ("font_color" or "bg_color"). When a more-colours listener
 * is set, one extra swatch after the palette opens the full colour picker through it.
 */
public class DocEditTypefaceColorAdapter extends DocEditTypefaceSelectAdapter {

    public View.OnClickListener onMoreColorClickListener;

    public DocEditTypefaceColorAdapter(Context context) {
        super(context, null, null, "font_color", null);
    }

    public void setData(List<String> colors, String colorType) {
        items = colors;
        category = colorType;
        notifyDataSetChanged();
    }

    public void setSelectColor(String color) {
        setSelectedContent(color);
    }

    public void setOnMoreColorClickListener(View.OnClickListener listener) {
        onMoreColorClickListener = listener;
        notifyDataSetChanged();
    }

    public final int getColorCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        return getColorCount() + (onMoreColorClickListener != null ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getColorCount()) {
            super.onBindViewHolder(holder, position);
            return;
        }
        ColorViewHolder moreHolder = (ColorViewHolder) holder;
        moreHolder.colorView.setBackgroundResource(
                com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_stroke_979797);
        moreHolder.selectIcon.setVisibility(View.GONE);
        moreHolder.colorView.setOnClickListener(onMoreColorClickListener);
    }
}
