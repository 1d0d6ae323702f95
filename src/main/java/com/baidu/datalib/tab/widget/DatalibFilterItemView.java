/*
 * A selectable filter chip: it inflates its own layout, takes its label and an optional left icon
 * from XML attributes, and switches to bold text and another background while selected.
 * FilterPopupWindow turns these chips on and off through setSelected.
 */
package com.baidu.datalib.tab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.datalib.R;

public class DatalibFilterItemView extends RelativeLayout {
    /**
     * Both fields are filled by initView from the inflated layout, so they are non-null once any
     * constructor returns.
     */
    public RelativeLayout itemContainer;
    public WKTextView itemText;

    public DatalibFilterItemView(Context context) {
        this(context, null);
    }

    public DatalibFilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatalibFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化itemview
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_item_datalib_filter, this);
        itemContainer = findViewById(R.id.rl_item);
        itemText = findViewById(R.id.tv_item);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DatalibFilterItemView);
        String textStr = typedArray.getString(R.styleable.DatalibFilterItemView_itemText);
        // -1 is the fallback when itemIcon is absent, and the check below uses it to skip setting
        // any drawable.
        int iconResId = typedArray.getResourceId(R.styleable.DatalibFilterItemView_itemIcon, -1);
        itemText.setText(textStr);
        if (iconResId != -1) {
            Drawable drawable = ContextCompat.getDrawable(context, iconResId);
            itemText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call comes first so isSelected() already returns the new state;
        // ItemClickListener reads it right after toggling.
        super.setSelected(selected);
        if (selected) {
            itemText.setBoldText();
            itemContainer.setBackgroundResource(R.drawable.shape_rect_2603b668_12);
        } else {
            itemText.setNormalText();
            itemContainer.setBackgroundResource(R.drawable.shape_rect_f2f2f2_12);
        }
    }
}
