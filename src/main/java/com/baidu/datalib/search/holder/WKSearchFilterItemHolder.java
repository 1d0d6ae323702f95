/*
 * Binds one filter option row: its label, a selected or unselected text style, and an optional
 * file-type icon placed left of the label. The selected state and the icon choice both come from
 * the FilterItem held in the entity. Rows are recycled, so each branch sets or clears the styling
 * rather than relying on the defaults in the layout.
 */
package com.baidu.datalib.search.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import filter.FilterItem;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;

/**
 * 过滤类型
 */

public class WKSearchFilterItemHolder extends WKSearchItemHolder {

    public WKTextView titleView;

    public WKSearchFilterItemHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.wtv_filter_title);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // If the data is not a FilterItem, nothing is touched, and the row keeps whatever a
        // previous bind left on it.
        if (entity.getData() instanceof FilterItem) {
            FilterItem filterItem = (FilterItem) entity.getData();
            titleView.setText(filterItem.label);
            // Selected rows are bold and green; all others are normal weight and near-black. Both
            // branches set the weight and the colour.
            if (filterItem.isSelected) {
                titleView.setBoldText();
                titleView.setTextColor(Color.parseColor("#03B668"));
            } else {
                titleView.setNormalText();
                titleView.setTextColor(Color.parseColor("#1F1F1F"));
            }
            // Only icon style 1 shows an icon, chosen by the value string "0" to "4". For example,
            // value "2" picks the PDF drawable.
            if (filterItem.iconStyle == 1) {
                Context context = itemView.getContext();
                Drawable drawable = null;
                if ("0".equals(filterItem.value)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), com.baidu.chengpian.h5module.R.drawable.search_filter_all, null);
                } else if ("1".equals(filterItem.value)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), com.baidu.chengpian.h5module.R.drawable.search_filter_word, null);
                } else if ("2".equals(filterItem.value)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), com.baidu.chengpian.h5module.R.drawable.search_filter_pdf, null);
                } else if ("3".equals(filterItem.value)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), com.baidu.chengpian.h5module.R.drawable.search_filter_ppt, null);
                } else if ("4".equals(filterItem.value)) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), com.baidu.chengpian.h5module.R.drawable.search_filter_excel, null);
                }
                // An unmatched value leaves the drawable null, so the existing icon and padding
                // are kept rather than cleared.
                if (drawable != null) {
                    titleView.setCompoundDrawablePadding(DensityUtils2.dpToPxGlobal(6.0f));
                    titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null);
                }
            } else {
                // Clears any icon and padding left by an earlier icon-style binding of this
                // recycled view.
                titleView.setCompoundDrawablePadding(DensityUtils2.dpToPxGlobal(0.0f));
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
            }
        }
    }

}
